package brands

import model.BrandModel

/**
 * 品牌数据目录
 */
object BrandCatalog {
    
    /**
     * 空调品牌
     */
    val acBrands: List<BrandModel> by lazy {
        // Built once, on first read of acBrands, and the same list instance is returned after
        // that. Kotlin's default lazy is synchronized, so concurrent first reads still build it
        // only once. Entries are grouped by the letter in the second argument, and the groups run
        // A to Z with no I, U or V group. Within a group, entries keep the order written here
        // rather than being sorted. The third argument is true only on the first entry of each
        // group, so 23 of the entries carry it. The letter is written by hand, not computed from
        // the name, so Latin names such as "frigidaire" and "wd" are still filed under upper-case
        // "F" and "W". A new entry must carry its own letter. An entry placed at the head of a
        // group must take the true flag, and the entry it displaces must drop it, or the
        // one-flag-per-group pattern breaks.
        listOf(
            // A
            BrandModel("艾德龙", "A", true),
            BrandModel("Amana", "A"),
            BrandModel("艾特", "A"),
            BrandModel("奥力", "A"),
            BrandModel("澳科", "A"),
            BrandModel("奥林巴斯", "A"),
            BrandModel("爱德龙", "A"),
            BrandModel("AKIRA", "A"),
            BrandModel("艾普顿", "A"),
            BrandModel("奥克斯", "A"),
            BrandModel("爱家乐", "A"),
            BrandModel("艾美特", "A"),
            BrandModel("艾默生", "A"),
            BrandModel("奥柏", "A"),
            BrandModel("奥力龙", "A"),
            
            // B
            BrandModel("波乐", "B", true),
            BrandModel("白雪", "B"),
            BrandModel("波士高", "B"),
            BrandModel("北极牌", "B"),
            BrandModel("百合", "B"),
            BrandModel("宝立创", "B"),
            BrandModel("博士", "B"),
            BrandModel("波音", "B"),
            BrandModel("波尔卡", "B"),
            BrandModel("宝声", "B"),
            
            // C
            BrandModel("春兰", "C", true),
            BrandModel("长府", "C"),
            BrandModel("长岭", "C"),
            BrandModel("长风", "C"),
            BrandModel("长虹", "C"),
            BrandModel("彩星", "C"),
            BrandModel("川岩", "C"),
            BrandModel("创华", "C"),
            BrandModel("诚远", "C"),
            BrandModel("创维", "C"),
            BrandModel("CIH", "C"),
            BrandModel("Consul", "C"),
            
            // D
            BrandModel("达克", "D", true),
            BrandModel("冬夏", "D"),
            BrandModel("稻田", "D"),
            BrandModel("大金星", "D"),
            BrandModel("东洋", "D"),
            BrandModel("东芝", "D"),
            BrandModel("盾安", "D"),
            BrandModel("大拇指", "D"),
            BrandModel("大宇", "D"),
            BrandModel("大金", "D"),
            BrandModel("东元", "D"),
            BrandModel("大同公司", "D"),
            BrandModel("德国宝", "D"),
            BrandModel("Dynasty", "D"),
            
            // E
            BrandModel("Elgin", "E", true),
            
            // F
            BrandModel("飞歌", "F", true),
            BrandModel("富士通", "F"),
            BrandModel("FIRST", "F"),
            BrandModel("飞鹿", "F"),
            BrandModel("法罗力", "F"),
            BrandModel("丰泽", "F"),
            BrandModel("福奈", "F"),
            BrandModel("飞利浦", "F"),
            BrandModel("富士", "F"),
            BrandModel("frigidaire", "F"),
            
            // G
            BrandModel("高士达", "G", true),
            BrandModel("歌林", "G"),
            BrandModel("高路华", "G"),
            BrandModel("古桥", "G"),
            BrandModel("冠远", "G"),
            BrandModel("光大", "G"),
            BrandModel("格尔", "G"),
            BrandModel("格力", "G"),
            BrandModel("格兰仕", "G"),
            BrandModel("GE", "G"),
            BrandModel("歌华", "G"),
            BrandModel("GENERAL", "G"),
            BrandModel("格威尔", "G"),
            
            // H
            BrandModel("汇丰", "H", true),
            BrandModel("华美", "H"),
            BrandModel("霍尼韦尔", "H"),
            BrandModel("惠康", "H"),
            BrandModel("华高", "H"),
            BrandModel("华凌", "H"),
            BrandModel("华科", "H"),
            BrandModel("华宝", "H"),
            BrandModel("惠而浦", "H"),
            BrandModel("海信", "H"),
            BrandModel("海尔", "H"),
            BrandModel("禾联", "H"),
            BrandModel("贺曼", "H"),
            BrandModel("皇冠", "H"),
            BrandModel("皇家", "H"),
            BrandModel("华生", "H"),
            BrandModel("华为", "H"),
            BrandModel("惠威", "H"),
            BrandModel("HD", "H"),
            BrandModel("汇浦", "H"),
            
            // J
            BrandModel("江南", "J", true),
            BrandModel("金松", "J"),
            BrandModel("江森", "J"),
            BrandModel("杰士达", "J"),
            BrandModel("金达", "J"),
            BrandModel("京电", "J"),
            BrandModel("佳乐", "J"),
            BrandModel("金北京", "J"),
            BrandModel("吉普生", "J"),
            BrandModel("京东方", "J"),
            BrandModel("金星", "J"),
            BrandModel("金正", "J"),
            
            // K
            BrandModel("康拜恩", "K", true),
            BrandModel("康丽", "K"),
            BrandModel("开利", "K"),
            BrandModel("康佳", "K"),
            BrandModel("KRIS", "K"),
            BrandModel("科朗", "K"),
            BrandModel("科龙", "K"),
            BrandModel("Komeco", "K"),
            
            // L
            BrandModel("凉宇", "L", true),
            BrandModel("龙禾", "L"),
            BrandModel("蓝波", "L"),
            BrandModel("雷诺士", "L"),
            BrandModel("罗兰斯宝", "L"),
            BrandModel("利凯尔", "L"),
            BrandModel("LG", "L"),
            BrandModel("乐华", "L"),
            BrandModel("乐声", "L"),
            BrandModel("乐信", "L"),
            BrandModel("良峰", "L"),
            BrandModel("罗技", "L"),
            BrandModel("铃木", "L"),
            
            // M
            BrandModel("麦克维尔", "M", true),
            BrandModel("美菱", "M"),
            BrandModel("明星波音", "M"),
            BrandModel("美的", "M"),
            BrandModel("美芝", "M"),
            BrandModel("马兰士", "M"),
            BrandModel("Muiier", "M"),
            
            // N
            BrandModel("南风", "N", true),
            BrandModel("NATIONAL", "N"),
            
            // O
            BrandModel("OPAL", "O", true),
            BrandModel("欧宝欧美佳", "O"),
            
            // P
            BrandModel("Pilot", "P", true),
            BrandModel("普奕", "P"),
            BrandModel("普腾", "P"),
            BrandModel("PCA", "P"),
            BrandModel("PEL", "P"),
            
            // Q
            BrandModel("七星", "Q", true),
            BrandModel("群达", "Q"),
            BrandModel("穹胜", "Q"),
            
            // R
            BrandModel("瑞美", "R", true),
            BrandModel("日索", "R"),
            BrandModel("日江", "R"),
            BrandModel("RHOSS", "R"),
            BrandModel("日彩", "R"),
            BrandModel("日力", "R"),
            BrandModel("荣事达", "R"),
            BrandModel("日高", "R"),
            BrandModel("RCA", "R"),
            
            // S
            BrandModel("松星", "S", true),
            BrandModel("声宝", "S"),
            BrandModel("双菱", "S"),
            BrandModel("胜风", "S"),
            BrandModel("松下", "S"),
            BrandModel("绅宝", "S"),
            BrandModel("三叶", "S"),
            BrandModel("三洋", "S"),
            BrandModel("SOGO", "S"),
            BrandModel("首华", "S"),
            BrandModel("索利斯", "S"),
            BrandModel("索华", "S"),
            BrandModel("三钻", "S"),
            BrandModel("双鹿", "S"),
            BrandModel("沙美", "S"),
            BrandModel("帅康", "S"),
            BrandModel("三垦", "S"),
            BrandModel("松林夏", "S"),
            BrandModel("三星", "S"),
            BrandModel("索瓦", "S"),
            BrandModel("SPEED", "S"),
            BrandModel("索伊", "S"),
            BrandModel("上凌", "S"),
            BrandModel("沙普罗", "S"),
            BrandModel("赛久电机", "S"),
            BrandModel("三菱", "S"),
            BrandModel("松格", "S"),
            BrandModel("三环宇", "S"),
            BrandModel("数源", "S"),
            BrandModel("尚纳斯", "S"),
            BrandModel("视贝", "S"),
            BrandModel("Synco", "S"),
            BrandModel("索尼", "S"),
            
            // T
            BrandModel("同力", "T", true),
            BrandModel("太亚", "T"),
            BrandModel("天元", "T"),
            BrandModel("泰国", "T"),
            BrandModel("TADIAIR", "T"),
            BrandModel("天津空调", "T"),
            BrandModel("特灵", "T"),
            BrandModel("TCL", "T"),
            BrandModel("台湾", "T"),
            BrandModel("汤姆逊", "T"),
            BrandModel("天鹅", "T"),
            BrandModel("天敏", "T"),
            BrandModel("统帅", "T"),
            BrandModel("tornado", "T"),
            
            // W
            BrandModel("威力", "W", true),
            BrandModel("万宝", "W"),
            BrandModel("雾峰", "W"),
            BrandModel("王子", "W"),
            BrandModel("Whynter", "W"),
            BrandModel("万事益", "W"),
            BrandModel("Walton", "W"),
            BrandModel("wd", "W"),
            
            // X
            BrandModel("兄弟", "X", true),
            BrandModel("新科", "X"),
            BrandModel("小鸭", "X"),
            BrandModel("新飞", "X"),
            BrandModel("小三星", "X"),
            BrandModel("夏普", "X"),
            BrandModel("新乐", "X"),
            BrandModel("现代", "X"),
            BrandModel("星河", "X"),
            BrandModel("先科", "X"),
            BrandModel("熊猫", "X"),
            BrandModel("西冷", "X"),
            BrandModel("新凌l", "X"),
            BrandModel("新世纪", "X"),
            BrandModel("新诺", "X"),
            BrandModel("先锋", "X"),
            BrandModel("西湖", "X"),
            
            // Y
            BrandModel("耀马", "Y", true),
            BrandModel("迎燕", "Y"),
            BrandModel("樱花", "Y"),
            BrandModel("伊莱克斯", "Y"),
            BrandModel("约克", "Y"),
            BrandModel("扬子", "Y"),
            BrandModel("玉兔", "Y"),
            BrandModel("云雅", "Y"),
            BrandModel("亚都", "Y"),
            BrandModel("宇电科技", "Y"),
            BrandModel("移动", "Y"),
            
            // Z
            BrandModel("佐丹", "Z", true),
            BrandModel("志高", "Z"),
            BrandModel("中意", "Z")
        )
    }

    /**
     * 热门空调品牌
     */
    val hotAcBrands: List<BrandModel> by lazy {
        // Unlike acBrands, this list is neither grouped nor ordered by letter, and no entry
        // passes the third argument. Its 9 entries are separate BrandModel instances from the same
        // names in acBrands. Changing a name here does not change it anywhere else.
        listOf(
            BrandModel("格力", "G"),
            BrandModel("奥克斯", "A"),
            BrandModel("海信", "H"),
            BrandModel("海尔", "H"),
            BrandModel("格兰仕", "G"),
            BrandModel("科龙", "K"),
            BrandModel("TCL", "T"),
            BrandModel("志高", "Z"),
            BrandModel("长虹", "C")
        )
    }

    /**
     * 风扇品牌
     */
    val fanBrands: List<BrandModel> by lazy {
        // Follows the same pattern as acBrands: entries are grouped by letter in A to Z order,
        // and true marks only the first entry of each letter present. It has 32 entries and only
        // 17 groups, so letters such as E, J, N, O, P, Q and W have no entries. Some names here,
        // for example "澳柯玛" and "戴森", do not appear in acBrands. This list is therefore not a
        // subset of acBrands.
        listOf(
            BrandModel("奥克斯", "A", true),
            BrandModel("艾美特", "A"),
            BrandModel("澳柯玛", "A"),
            BrandModel("百奥耐尔", "B", true),
            BrandModel("创维", "C", true),
            BrandModel("长城", "C"),
            BrandModel("灿坤", "C"),
            BrandModel("多丽", "D", true),
            BrandModel("戴森", "D"),
            BrandModel("富士宝", "F", true),
            BrandModel("冠凌", "G", true),
            BrandModel("格力", "G"),
            BrandModel("海尔", "H", true),
            BrandModel("华生", "H"),
            BrandModel("霍尼韦尔", "H"),
            BrandModel("华凌", "H"),
            BrandModel("华宝", "H"),
            BrandModel("科龙", "K", true),
            BrandModel("联创", "L", true),
            BrandModel("骆驼", "L"),
            BrandModel("美的", "M", true),
            BrandModel("荣事达", "R", true),
            BrandModel("容声", "R"),
            BrandModel("赛亿", "S", true),
            BrandModel("松下", "S"),
            BrandModel("TCL", "T", true),
            BrandModel("小天鹅", "X", true),
            BrandModel("夏普", "X"),
            BrandModel("新飞", "X"),
            BrandModel("先锋", "X"),
            BrandModel("永生", "Y", true),
            BrandModel("钻石", "Z", true)
        )
    }
    
    /**
     * 热门风扇品牌
     */
    val hotFanBrands: List<BrandModel> by lazy {
        // Shares 6 of its 9 names with hotAcBrands but keeps its own order. Like
        // hotAcBrands it sets no third argument, and it is not grouped by letter. The two
        // lists are independent literals, so editing one does not update the other.
        listOf(
            BrandModel("格力", "G"),
            BrandModel("奥克斯", "A"),
            BrandModel("海信", "H"),
            BrandModel("海尔", "H"),
            BrandModel("格兰仕", "G"),
            BrandModel("戴森", "D"),
            BrandModel("美的", "M"),
            BrandModel("小天鹅", "X"),
            BrandModel("长虹", "C")
        )
    }
    
    /**
     * 电视品牌
     */
    val tvBrands: List<BrandModel> by lazy {
        // Grouped by letter in A to Z order, with true only on the first entry of each letter
        // present, the same rule as acBrands and fanBrands. Missing letters such as E, I, N,
        // P, U and V simply have no entries. It holds 32 entries, and several, such as "小米" and
        // "联想", exist only here and in hotTvBrands.
        listOf(
            BrandModel("安美特", "A", true),
            BrandModel("爱灵希", "A"),
            BrandModel("暴风TV", "B", true),
            BrandModel("博一格智能", "B"),
            BrandModel("创维", "C", true),
            BrandModel("长虹", "C"),
            BrandModel("东芝", "D", true),
            BrandModel("风行电视", "F", true),
            BrandModel("飞利浦", "F"),
            BrandModel("冠捷AOC", "G", true),
            BrandModel("海信", "H", true),
            BrandModel("华为", "H"),
            BrandModel("海尔", "H"),
            BrandModel("惠科", "H"),
            BrandModel("九洲", "J", true),
            BrandModel("康佳", "K", true),
            BrandModel("酷开", "K"),
            BrandModel("LG", "L", true),
            BrandModel("联想", "L"),
            BrandModel("麦凯龙", "M", true),
            BrandModel("OPPO", "O", true),
            BrandModel("清华同方", "Q", true),
            BrandModel("荣耀", "R", true),
            BrandModel("索尼", "S", true),
            BrandModel("三星", "S"),
            BrandModel("松下", "S"),
            BrandModel("TCL", "T", true),
            BrandModel("微鲸", "W", true),
            BrandModel("小米", "X", true),
            BrandModel("夏普", "X"),
            BrandModel("易维视", "Y", true),
            BrandModel("兆驰", "Z", true)
        )
    }
    
    /**
     * 热门电视品牌
     */
    val hotTvBrands: List<BrandModel> by lazy {
        // An 8-entry list in no letter order, with the third argument left out on every entry.
        // Every name here also appears in tvBrands, but as separate instances.
        listOf(
            BrandModel("创维", "C"),
            BrandModel("长虹", "C"),
            BrandModel("海信", "H"),
            BrandModel("海尔", "H"),
            BrandModel("华为", "H"),
            BrandModel("小米", "X"),
            BrandModel("康佳", "K"),
            BrandModel("联想", "L")
        )
    }
}
