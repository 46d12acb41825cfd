/*
 * Holds public static int arrays of fixed values, plus four int fields set to 0 through 3, in a
 * class with no methods. None of the fields is final, so any code can reassign a field or
 * overwrite an element. Because each array is one shared object, such a write is seen by every
 * reader. Several values occur in more than one array, so a number is not unique to one field.
 */
package resources;

public abstract class StyleableIds {
    /**
     * These are plain fields, not compile-time constants, so the compiler does not inline them and
     * readers see any reassignment.
     */
    public static int zeroValue = 0;
    public static int oneValue = 1;
    public static int twoValue = 2;
    public static int threeValue = 3;

    /**
     * Its first two values also open attrsE, and its run 2130968901 to 2130968906 recurs in
     * attrsE2.
     */
    public static int attrsA[] = {
            2130968653, 2130968660, 2130968661, 2130968901, 2130968902, 2130968903, 2130968904,
            2130968905, 2130968906, 2130968948, 2130968968, 2130968969, 2130969003, 2130969121, 2130969129, 2130969137,
            2130969138, 2130969142, 2130969161, 2130969183, 2130969309, 2130969440, 2130969493, 2130969500, 2130969501,
            2130969641, 2130969645, 2130969781, 2130969795
    };

    /**
     * Its single value is also the first one of attrsO.
     */
    public static int attrsB[] = {
            16842931
    };

    public static int attrsC[] = {
            16843071
    };

    /**
     * A zero-length array: iterating it does nothing, and reading index 0 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static int[] emptyAttrs = new int[0];


    public static int attrsE[] = {
            2130968653, 2130968660, 2130968816, 2130969121, 2130969645, 2130969795
    };

    public static int attrsF[] = {
            2130969030, 2130969167
    };

    public static int attrsG[] = {
            16842994, 2130968731, 2130968734, 2130969298, 2130969299, 2130969436, 2130969575,
            2130969593
    };

    public static int attrsH[] = {
            16843033, 2130969611, 2130969777, 2130969778
    };

    /**
     * Shares its first value with attrsV, and the values 2130969099, 2130969108, 2130969688 and
     * 2130969743 with attrsD2.
     */
    public static int attrsI[] = {
            16842804, 2130968645, 2130968646, 2130968647, 2130968648, 2130968649, 2130968981,
            2130968982, 2130968983, 2130968984, 2130968986, 2130968987, 2130968988, 2130968989, 2130969007, 2130969063,
            2130969099, 2130969108, 2130969212, 2130969291, 2130969688, 2130969743
    };

    /**
     * The longest array here; its values rise strictly from first to last.
     */
    public static int attrsJ[] = {
            16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583,
            2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592, 2130968593,
            2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602,
            2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968615,
            2130968620, 2130968621, 2130968622, 2130968623, 2130968643, 2130968703, 2130968723, 2130968724, 2130968725,
            2130968726, 2130968727, 2130968736, 2130968737, 2130968763, 2130968774, 2130968829, 2130968830, 2130968831,
            2130968833, 2130968834, 2130968835, 2130968836, 2130968861, 2130968863, 2130968885, 2130968916, 2130968965,
            2130968966, 2130968967, 2130968971, 2130968976, 2130968996, 2130968997, 2130969000, 2130969001, 2130969002,
            2130969137, 2130969155, 2130969294, 2130969295, 2130969296, 2130969297, 2130969300, 2130969301, 2130969302,
            2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969467, 2130969468, 2130969469,
            2130969492, 2130969494, 2130969508, 2130969510, 2130969511, 2130969512, 2130969548, 2130969549, 2130969550,
            2130969551, 2130969603, 2130969604, 2130969653, 2130969711, 2130969713, 2130969714, 2130969715, 2130969717,
            2130969718, 2130969719, 2130969720, 2130969731, 2130969732, 2130969798, 2130969799, 2130969801, 2130969802,
            2130969842, 2130969856, 2130969857, 2130969858, 2130969859, 2130969860, 2130969861, 2130969862, 2130969863,
            2130969864, 2130969865
    };

    public static int attrsK[] = {
            2130968624
    };

    public static int attrsL[] = {
            16843015, 2130968728, 2130968738, 2130968739
    };

    public static int attrsM[] = {
            2130968637, 2130968638, 2130968681, 2130968828, 2130968985, 2130969114, 2130969602,
            2130969754
    };

    public static int attrsN[] = {
            16842927, 16842948, 16843046, 16843047, 16843048, 2130968969, 2130968974, 2130969374,
            2130969571
    };

    public static int attrsO[] = {
            16842931, 16842996, 16842997, 16843137
    };

    public static int attrsP[] = {
            16843436, 16843437
    };

    /**
     * Every value but its last, 16843232, also appears in attrsR.
     */
    public static int attrsQ[] = {
            16842766, 16842960, 16843156, 16843230, 16843231, 16843232
    };

    public static int attrsR[] = {
            16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968626, 2130968900,
            2130969148, 2130969149, 2130969447, 2130969569, 2130969804
    };

    public static int attrsS[] = {
            16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969498,
            2130969635
    };

    /**
     * Its first value also appears in attrsB2.
     */
    public static int attrsT[] = {
            16843126, 16843465, 2130969456
    };

    public static int attrsU[] = {
            2130969621
    };

    /**
     * Declared with the brackets after the type rather than after the name; both forms give the
     * same int array type. Its first value matches that of attrsI.
     */
    public static int[] attrsV = {
            16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968629,
            2130968630, 2130968644, 2130968652, 2130968662, 2130968809, 2130968890, 2130968958, 2130969116, 2130969120,
            2130969128, 2130969150, 2130969214, 2130969505, 2130969506, 2130969545, 2130969546, 2130969547, 2130969640,
            2130969649, 2130969835, 2130969848
    };

    public static int attrsW[] = {
            2130968619, 2130968990, 2130968991, 2130969780
    };


    /**
     * Its last value, 2130969493, also appears in attrsA and attrsE2.
     */
    public static int attrsB2[] = {
            16842930, 16843126, 16843131, 16843362, 2130969493
    };

    public static int attrsC2[] = {
            16843044, 16843045, 16843074, 2130969574, 2130969605, 2130969651, 2130969652, 2130969654,
            2130969764, 2130969765, 2130969766, 2130969810, 2130969820, 2130969821
    };

    public static int attrsD2[] = {
            16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130969099, 2130969108, 2130969688, 2130969743
    };

    public static int attrsE2[] = {
            16842927, 16843072, 2130968729, 2130968817, 2130968818, 2130968901, 2130968902, 2130968903,
            2130968904, 2130968905, 2130968906, 2130969309, 2130969311, 2130969366, 2130969375, 2130969437, 2130969438,
            2130969493, 2130969641, 2130969643, 2130969644, 2130969781, 2130969785, 2130969786, 2130969787, 2130969788,
            2130969789, 2130969790, 2130969792, 2130969793
    };

    public static int attrsF2[] = {
            16842752, 16842970, 2130969460, 2130969463, 2130969753
    };

    public static int attrsG2[] = {
            16842964, 2130968662, 2130968663
    };

    /**
     * Shares 16842994 with attrsG, and 16842960 with both attrsQ and attrsR.
     */
    public static int attrsH2[] = {
            16842960, 16842994, 16842995
    };
}
