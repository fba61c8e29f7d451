/*
 * Holds an immutable int and boolean, with value equality, a matching hash and copy helpers.
 * copy$default picks each field from either the source pair or the given argument by mask bit,
 * then builds a new pair through copy.
 */
package app.list;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import StringCrypt.StringDecoder;
import util.ToStrings;

/**
 * int+bool pair.
 */
public final class IntBoolPair implements Serializable {
    public final int number;
    public final boolean active;

    @Override
    @NotNull
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The text holds the number and the active flag, with ')' handed to
        // ToStrings.closeWithFlag.
        return ToStrings.closeWithFlag(builder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this.number)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})), this.active, ')');
    }

    public IntBoolPair(int number, boolean active) {
        super();
        this.number = number;
        this.active = active;
    }

    /** Copy with defaults: each set bit in {@code mask} keeps the value of {@code pair}. */
    public static IntBoolPair copy$default(IntBoolPair pair, int number, boolean active, int mask, Object marker) {
        // Example: mask 1, number 5, active false gives pair.number with false; mask 3 returns the
        // same values as pair.
        int newNumber = (mask & 1) != 0 ? pair.number : number;
        boolean newActive = (mask & 2) != 0 ? pair.active : active;
        return pair.copy(newNumber, newActive);
    }

    @NotNull
    public final IntBoolPair copy(int number, boolean active) {
        return new IntBoolPair(number, active);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof IntBoolPair)) {
            return false;
        } else {
            IntBoolPair otherPair = (IntBoolPair) other;
            // Equal only when both number and active match, which keeps equal pairs on equal
            // hashes.
            if (this.number != otherPair.number) {
                return false;
            } else {
                return this.active == otherPair.active;
            }
        }
    }

    @Override
    public int hashCode() {
        // The hash is number times 31 plus 1 when active; number 2 with active true gives 63.
        int result = this.number * 31;
        boolean activeFlag = this.active;
        if (activeFlag) {
            activeFlag = true;
        }

        return result + (activeFlag ? 1 : 0);
    }

    public final boolean isActive() {
        return this.active;
    }

    /**
     * Returns the same field as getNumber, just as isActive and isEnabled share active.
     */
    public final int getValue() {
        return this.number;
    }

    public final int getNumber() {
        return this.number;
    }

    public final boolean isEnabled() {
        return this.active;
    }
}
