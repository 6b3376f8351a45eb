/*
 * Holds eleven hard-coded result rows in a Kotlin singleton. Each ErpOverallResults row is built
 * positionally from literals plus one ErpHeader and one LeaderBoardColors value declared above it.
 * mockData collects the rows in the same order as their trailing argument, which runs from 1 to
 * 11. Object properties are initialized top to bottom on first access, so headers and colors must
 * stay above the rows and the rows must stay above mockData. Moving a reference ahead of its
 * declaration would pass null into a constructor.
 */
package com.cybemex.indycar.ui.fragments.live.mock

/**
 * As an object, a single instance is shared by all callers and is built the first time any member
 * is read.
 */
object LeaderboardMockData {
    /**
     * The eleven headers differ only in their fourth argument, and erpH_n is used only by
     * erpRes_n, so changing one header affects exactly one row.
     */
    val erpH_0 = ErpHeader(0, "O", "U", 1, "R.I")
    val erpH_1 = ErpHeader(0, "O", "U", 9, "R.I")
    val erpH_2 = ErpHeader(0, "O", "U", 11, "R.I")
    val erpH_3 = ErpHeader(0, "O", "U", 17, "R.I")
    val erpH_4 = ErpHeader(0, "O", "U", 26, "R.I")
    val erpH_5 = ErpHeader(0, "O", "U", 13, "R.I")
    val erpH_6 = ErpHeader(0, "O", "U", 6, "R.I")
    val erpH_7 = ErpHeader(0, "O", "U", 21, "R.I")
    val erpH_8 = ErpHeader(0, "O", "U", 22, "R.I")
    val erpH_9 = ErpHeader(0, "O", "U", 12, "R.I")
    val erpH_10 = ErpHeader(0, "O", "U", 14, "R.I")

    /**
     * Each row gets its own colors instance even where the arguments match. Most share one
     * pattern: col_0 and col_3 set the fifth argument to 4, and col_4 sets the fourth and fifth to
     * 2.
     */
    val leaderboard_col_0 = LeaderBoardColors(0, 4, 4, 1, 4, 1, 1, 3, 3)
    val leaderboard_col_1 = LeaderBoardColors(0, 4, 4, 1, 1, 1, 1, 3, 3)
    val leaderboard_col_2 = LeaderBoardColors(0, 4, 4, 1, 1, 1, 1, 3, 3)
    val leaderboard_col_3 = LeaderBoardColors(0, 4, 4, 1, 4, 1, 1, 3, 3)
    val leaderboard_col_4 = LeaderBoardColors(0, 4, 4, 2, 2, 1, 1, 3, 3)
    val leaderboard_col_5 = LeaderBoardColors(0, 4, 4, 1, 1, 1, 1, 3, 3)
    val leaderboard_col_6 = LeaderBoardColors(0, 4, 4, 1, 1, 1, 1, 3, 3)
    val leaderboard_col_7 = LeaderBoardColors(0, 4, 4, 1, 1, 1, 1, 3, 3)
    val leaderboard_col_8 = LeaderBoardColors(0, 4, 4, 1, 1, 1, 1, 3, 3)
    val leaderboard_col_9 = LeaderBoardColors(0, 4, 4, 1, 1, 1, 1, 3, 3)
    val leaderboard_col_10 = LeaderBoardColors(0, 4, 4, 1, 1, 1, 1, 3, 3)

    /**
     * Arguments are positional, so adding or reordering a constructor parameter of an existing
     * type would shift values here without a compile error. This row passes null in the two string
     * slots that other rows fill with text such as "2.4389" or "1 LAPS", so anything reading those
     * slots has to accept null.
     */
    val erpRes_0 = ErpOverallResults(
        0, erpH_0, false, 4, 1, 2, 1,
        408672L, 67, 797842L, 92, 49725950L,
        0L, 0L, 0L, 0L, 0L, 0L,
        "Active", null, null,
        true, 3, 87, 5,
        "Yellow", "9", "Scott", "Dixon", "IndyCar", "D/H/F", "Veteran",
        "Chip Ganassi Racing",
        355, 355, "", 0, false,
        "P", "220.226", "112.804", "166.513",
        7, 25, 3628, 326, 0, 270, false,
        leaderboard_col_0,
        "https://res.cloudinary.com/indycar-sandbox/image/upload/v1643289166/indy-1518599094.jpg",
        1
    )

    val erpRes_1 = ErpOverallResults(
        0, erpH_1, false, 4, 9, 9, 10,
        407124L, 66, 751683L, 92, 49750339L,
        0L, 0L, 0L, 0L, 0L, 0L,
        "Active", "2.4389", "0.3832",
        true, 3, 87, 5,
        "Yellow", "56", "Colton", "Herta", "IndyCar", "D/H/F", "Veteran",
        "Andretti Harding Steinbrenner Autosport",
        185, 185, "", 0, false,
        "A", "221.063", "119.731", "166.431",
        25, 3, 4511, 879, 0, 0, false,
        leaderboard_col_1,
        "https://res.cloudinary.com/indycar-sandbox/image/upload/v1643289174/indy863086156.jpg",
        2
    )

    val erpRes_2 = ErpOverallResults(
        0, erpH_2, false, 5, 15, 15, 12,
        410714L, 66, 944172L, 91, 49040712L,
        0L, 0L, 0L, 0L, 0L, 0L,
        "Active", "1 LAPS", "0.5684",
        true, 3, 87, 4,
        "Yellow", "45", "Helio", "Castroneves", "IndyCar", "D/H/F", "Veteran",
        "RLL with Citrone/Buhl Autosport",
        37, 37, "", 0, false,
        "P", "219.313", "95.322", "167.004",
        30, 153, 3622, 608, 0, 0, false,
        leaderboard_col_2,
        "https://res.cloudinary.com/indycar-sandbox/image/upload/v1645745459/indy755939922.jpg",
        3
    )

    /**
     * In this row, the slot that reads "Active" in most rows holds "In Pit". The two integers that
     * start the line beginning with 32 also differ (32 and 143), while most rows repeat one value
     * there.
     */
    val erpRes_3 = ErpOverallResults(
        0, erpH_3, false, 0, 14, 14, 18,
        410978L, 64, 948164L, 91, 49035028L,
        0L, 0L, 0L, 0L, 0L, 0L,
        "In Pit", "1 LAPS", "1.0180",
        true, 3, 87, 4,
        "Yellow", "47", "Conor", "Daly", "IndyCar", "D/C/F", "Veteran",
        "Ed Carpenter Racing",
        32, 143, "", 0, false,
        "P", "218.990", "94.920", "167.023",
        32, 139, 4218, 580, 0, 0, false,
        leaderboard_col_3,
        "https://res.cloudinary.com/indycar-sandbox/image/upload/v1645767119/indy343968600.jpg",
        4
    )

    /**
     * This row departs from the others the most. "Mechanical" fills both the slot that usually
     * reads "Active" and the string after the integer pair, and both gap-style strings end in
     * "LAPS". The three integers after true are 0, 0 and 4 rather than the 3, 87 or 90 pattern.
     * Its several large Long values are also far smaller than the other rows'.
     */
    val erpRes_4 = ErpOverallResults(
        0, erpH_4, false, 3, 33, 33, 27,
        439624L, 2, 492701L, 4, 1938760L,
        0L, 0L, 0L, 0L, 0L, 0L,
        "Mechanical", "88 LAPS", "20 LAPS",
        true, 0, 0, 4,
        "Yellow", "51", "Marcus", "Ericsson", "IndyCar", "D/H/F", "Veteran",
        "Dale Coyne Racing w/Rick Ware Racing/Byrd/Belardi",
        10, 10, "Mechanical", 0, false,
        "W", "204.720", "182.667", "185.686",
        35, 129, 4905, 0, 0, 1, false,
        leaderboard_col_4,
        "https://res.cloudinary.com/indycar-sandbox/image/upload/v1643289168/indy-406466305.jpg",
        5
    )

    val erpRes_5 = ErpOverallResults(
        0, erpH_5, false, 0, 19, 19, 14,
        408405L, 69, 900321L, 91, 49075005L,
        0L, 0L, 0L, 0L, 0L, 0L,
        "Active", "1 LAPS", "0.3256",
        true, 3, 90, 1,
        "Yellow", "10", "Felix", "Rosenqvist", "IndyCar", "D/H/F", "Veteran",
        "Chip Ganassi Racing",
        142, 142, "", 0, false,
        "A", "220.369", "99.964", "166.887",
        8, 25, 4588, 963, 0, 50, false,
        leaderboard_col_5,
        "https://res.cloudinary.com/indycar-sandbox/image/upload/v1644610323/indy-1767405093.jpg",
        6
    )

    val erpRes_6 = ErpOverallResults(
        0, erpH_6, false, 0, 13, 13, 7,
        405208L, 68, 734983L, 92, 49759831L,
        0L, 0L, 0L, 0L, 0L, 0L,
        "Active", "3.3881", "0.1220",
        true, 3, 87, 5,
        "Yellow", "55", "Alex", "Palou", "IndyCar", "D/H/F", "Rookie",
        "Dale Coyne Racing with Team Goh",
        151, 151, "", 0, false,
        "W", "222.108", "122.452", "166.399",
        21, 129, 4931, 2018, 0, 35, false,
        leaderboard_col_6,
        "https://res.cloudinary.com/indycar-sandbox/image/upload/v1643289201/indy1703482754.jpg",
        7
    )

    val erpRes_7 = ErpOverallResults(
        0, erpH_7, false, 0, 20, 20, 22,
        411064L, 34, 800592L, 91, 49081313L,
        0L, 0L, 0L, 0L, 0L, 0L,
        "Active", "1 LAPS", "0.6308",
        true, 4, 90, 1,
        "Yellow", "12", "Will", "Power", "IndyCar", "D/C/F", "Veteran",
        "Team Penske",
        163, 163, "", 0, false,
        "P", "218.944", "112.417", "166.866",
        9, 12, 3667, 461, 0, 80, false,
        leaderboard_col_7,
        "https://res.cloudinary.com/indycar-sandbox/image/upload/v1653006386/indy1595836929.jpg",
        8
    )

    /**
     * Like erpRes_3, this row has unequal values in its leading integer pair (116 and 87), so
     * readers of either value cannot assume the two match.
     */
    val erpRes_8 = ErpOverallResults(
        0, erpH_8, false, 0, 12, 12, 23,
        409767L, 45, 738797L, 92, 49758611L,
        0L, 0L, 0L, 0L, 0L, 0L,
        "Active", "3.2661", "0.5364",
        true, 3, 87, 5,
        "Yellow", "14", "Tony", "Kanaan", "IndyCar", "D/C/F", "Veteran",
        "AJ Foyt Enterprises",
        116, 87, "", 0, false,
        "P", "219.637", "121.820", "166.403",
        10, 2, 3648, 294, 0, 0, false,
        leaderboard_col_8,
        "https://res.cloudinary.com/indycar-sandbox/image/upload/v1643289181/indy-731655221.jpg",
        9
    )

    val erpRes_9 = ErpOverallResults(
        0, erpH_9, false, 1, 5, 5, 13,
        410792L, 67, 771164L, 92, 49737819L,
        0L, 0L, 0L, 0L, 0L, 0L,
        "Active", "1.1869", "0.4151",
        true, 3, 87, 5,
        "Yellow", "1", "Josef", "Newgarden", "IndyCar", "D/C/F", "Veteran",
        "Team Penske",
        251, 251, "", 0, false,
        "A", "219.089", "116.707", "166.473",
        1, 12, 4215, 606, 0, 137, false,
        leaderboard_col_9,
        "https://res.cloudinary.com/indycar-sandbox/image/upload/v1643289197/indy-963934693.jpg",
        10
    )

    /**
     * Last row, whose trailing 11 is the highest index and matches its place as the final element
     * of mockData.
     */
    val erpRes_10 = ErpOverallResults(
        0, erpH_10, false, 1, 4, 4, 15,
        408867L, 65, 776789L, 92, 49733668L,
        0L, 0L, 0L, 0L, 0L, 0L,
        "Active", "0.7718", "0.1427",
        true, 3, 87, 5,
        "Yellow", "5", "Pato", "O'Ward", "IndyCar", "D/C/F", "Rookie",
        "Arrow McLaren SP",
        226, 226, "", 0, false,
        "W", "220.120", "115.862", "166.487",
        4, 24, 4559, 852, 0, 96, false,
        leaderboard_col_10,
        "https://res.cloudinary.com/indycar-sandbox/image/upload/v1645745462/indy-1448961064.jpg",
        11
    )

    /**
     * The list is mutable, so callers can add, remove or reorder entries. Because it lives in the
     * singleton, every reader sees such changes for the rest of the process, while the named
     * erpRes vals keep pointing at the same row objects. The element type is non-null, so each
     * entry is a real row.
     */
    val mockData = mutableListOf<ErpOverallResults>(
        erpRes_0, erpRes_1, erpRes_2, erpRes_3, erpRes_4, erpRes_5, erpRes_6, erpRes_7, erpRes_8, erpRes_9, erpRes_10
    )
}
