/*
 * Read, insert, delete and count operations over queued AppRecord rows, taken one at a time or in
 * lists.
 */
package app.dao;

import java.util.List;

/** The track-event queue's DAO (RecordDaoImpl). */
public interface RecordDao {
    List<AppRecord> take(int n);

    int deleteAll(List<AppRecord> records);

    void insert(AppRecord record);

    void insert(List<AppRecord> records);

    void deleteById(long id);

    List<AppRecord> getAll();

    AppRecord first();

    AppRecord last();

    int count();
}
