/*
 * Holds a fixed table of int arrays and int positions that other code reads by name; nothing here
 * runs except static initialization. The arrays are created once when the class initializes, while
 * the scalar fields are compile-time constants that the Java compiler copies into each class that
 * uses them. An index means something only next to the array it is used with, because the same
 * value often sits at different positions in different arrays. Each array lists its values in
 * ascending order, and inserting a value shifts every later position in that array, so any index
 * pointing past the insert point must move with it.
 */
package app.resources;

/* Styleable attribute id arrays and the indices into them. */
public final class ResourceIds {

    /**
     * Twenty-nine entries, so valid positions run 0 to 28. The final modifier fixes only the
     * reference: the elements stay writable and are shared by every reader of the field, so code
     * must not store into them. Position 12 holds 2130968996, the value K1 holds alone and k holds
     * at position 3.
     */
    public static final int[] a = {2130968646, 2130968653, 2130968654, 2130968859, 2130968860, 2130968861, 2130968862, 2130968863, 2130968864, 2130968937, 2130968956, 2130968957, 2130968996, 2130969112, 2130969120, 2130969128, 2130969129, 2130969133, 2130969146, 2130969169, 2130969305, 2130969446, 2130969496, 2130969504, 2130969505, 2130969653, 2130969657, 2130969772, 2130969785};
    /**
     * The single value here is also the first entry of H1, D2 and K4, so index 0 reads it from any
     * of the four.
     */
    public static final int[] b = {16842931};
    /**
     * The single value here is the first entry of s0 as well.
     */
    public static final int[] c = {16843071};
    /**
     * Zero entries: any read by index throws ArrayIndexOutOfBoundsException and a loop over it
     * runs no times, so it gives code a non-null array with nothing to process.
     */
    public static final int[] d = new int[0];
    /**
     * Shares its first two values with a at the same positions 0 and 1, but 2130969112 sits at
     * position 3 here and at position 13 in a, so an index taken from one array cannot be reused
     * on the other past position 1.
     */
    public static final int[] e = {2130968646, 2130968653, 2130968797, 2130969112, 2130969657, 2130969785};
    public static final int[] f = {2130969018, 2130969152};
    /**
     * Eight entries, positions 0 to 7; the first value is the only one below the large block that
     * starts at position 1.
     */
    public static final int[] g = {16842994, 2130968708, 2130968709, 2130969293, 2130969294, 2130969442, 2130969599, 2130969613};
    /**
     * Holds exactly the same six values in the same order as g6, so any index from 0 to 5 reads
     * the same value from either array.
     */
    public static final int[] h = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * The value 16843161 sits at position 1 here, at position 0 in j, and is the whole of h6;
     * reading it needs index 1, 0 and 0 respectively.
     */
    public static final int[] i = {16842960, 16843161};
    public static final int[] j = {16843161, 16843849, 16843850, 16843851};
    /**
     * Eight entries; the three smaller values fill positions 0 to 2, so 2130968996 lands at
     * position 3 rather than at 12 as it does in a.
     */
    public static final int[] k = {16842964, 16843919, 16844096, 2130968996, 2130969019, 2130969281, 2130969282, 2130969643};
    public static final int[] t = {2130969636, 2130969637, 2130969640, 2130969641};
    public static final int[] u = {2130969277, 2130969278, 2130969279};
    public static final int[] y = {16843033, 2130969627, 2130969770, 2130969771};
    public static final int[] z = {16843074, 2130969765, 2130969766, 2130969767};
    /**
     * Seven entries, positions 0 to 6, with the first value also opening B, t0, U3, s8 and x8.
     */
    public static final int[] A = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * Twenty-one entries, positions 0 to 20; the larger values start at position 1 because one
     * smaller value comes first.
     */
    public static final int[] B = {16842804, 2130968639, 2130968640, 2130968641, 2130968642, 2130968643, 2130968972, 2130968973, 2130968974, 2130968975, 2130968977, 2130968978, 2130968979, 2130968980, 2130969048, 2130969083, 2130969092, 2130969199, 2130969285, 2130969700, 2130969749};
    /**
     * Holds well over one hundred entries, far more than the largest index constant below (66), so
     * every constant fits inside it, though that alone does not say which constants are meant for
     * it.
     */
    public static final int[] C = {16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968612, 2130968615, 2130968616, 2130968617, 2130968618, 2130968636, 2130968682, 2130968701, 2130968702, 2130968703, 2130968704, 2130968705, 2130968711, 2130968712, 2130968737, 2130968747, 2130968810, 2130968811, 2130968812, 2130968814, 2130968815, 2130968816, 2130968817, 2130968834, 2130968836, 2130968847, 2130968874, 2130968953, 2130968954, 2130968955, 2130968962, 2130968967, 2130968984, 2130968985, 2130968993, 2130968994, 2130968995, 2130969128, 2130969144, 2130969289, 2130969290, 2130969291, 2130969292, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969471, 2130969472, 2130969473, 2130969495, 2130969497, 2130969520, 2130969522, 2130969523, 2130969524, 2130969557, 2130969558, 2130969559, 2130969560, 2130969624, 2130969625, 2130969665, 2130969723, 2130969725, 2130969726, 2130969727, 2130969729, 2130969730, 2130969731, 2130969732, 2130969738, 2130969739, 2130969787, 2130969788, 2130969791, 2130969792, 2130969851, 2130969861, 2130969862, 2130969863, 2130969864, 2130969865, 2130969866, 2130969867, 2130969868, 2130969869, 2130969870};
    /**
     * Twelve entries, positions 0 to 11, with no value below the large block.
     */
    public static final int[] D = {2130968647, 2130968657, 2130968658, 2130968660, 2130968661, 2130968662, 2130969130, 2130969131, 2130969381, 2130969452, 2130969849, 2130969850};
    public static final int[] Q = {16843065, 2130969117, 2130969147, 2130969410, 2130969589, 2130969591, 2130969801, 2130969804, 2130969806};
    public static final int[] R = {2130968655, 2130968996, 2130969036, 2130969037, 2130969038, 2130969039, 2130969040, 2130969121, 2130969445, 2130969464, 2130969466, 2130969467};
    public static final int[] S = {16843072, 2130969163};
    /**
     * Twenty-two entries. Positions 13 to 19 hold exactly the seven values of v2, so v2 position k
     * matches position k + 13 here; for example v2 position 3 and position 16 here both hold
     * 2130969464.
     */
    public static final int[] V = {16843039, 16843040, 16843840, 2130968655, 2130968671, 2130968672, 2130968673, 2130968674, 2130968675, 2130968677, 2130968678, 2130968679, 2130969107, 2130969330, 2130969331, 2130969332, 2130969464, 2130969466, 2130969467, 2130969470, 2130969563, 2130969566};
    public static final int[] r0 = {2130968621};
    /**
     * Thirteen entries; positions 0 and 1 repeat the single values of c and S, and the last five
     * values are a subset of the first seven of S5.
     */
    public static final int[] s0 = {16843071, 16843072, 2130968727, 2130968728, 2130968729, 2130968731, 2130968732, 2130968733, 2130968865, 2130968866, 2130968868, 2130968869, 2130968871};
    /**
     * Forty-two entries, positions 0 to 41; the last value at position 41 is 2130969750, and
     * 2130969563 and 2130969566 (the two values of N3) sit at positions 37 and 38.
     */
    public static final int[] t0 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968740, 2130968741, 2130968745, 2130968746, 2130968748, 2130968749, 2130968750, 2130968752, 2130968753, 2130968754, 2130968755, 2130968756, 2130968757, 2130968758, 2130968763, 2130968764, 2130968765, 2130968767, 2130968790, 2130968791, 2130968792, 2130968793, 2130968794, 2130968795, 2130968796, 2130969009, 2130969119, 2130969134, 2130969138, 2130969533, 2130969563, 2130969566, 2130969596, 2130969740, 2130969750};
    /**
     * Seven entries; 2130969561 and 2130969615, which also appear in g3, sit here at positions 4
     * and 6 instead of g3's positions 1 and 2.
     */
    public static final int[] i1 = {2130968739, 2130968759, 2130968760, 2130968761, 2130969561, 2130969614, 2130969615};
    public static final int[] q1 = {2130969148, 2130969150, 2130969151};
    public static final int[] r1 = {2130968786, 2130968789};
    public static final int[] u1 = {2130968787, 2130969369, 2130969562};
    /**
     * Twenty-three entries, all in the large block, so position 0 is 2130968801.
     */
    public static final int[] y1 = {2130968801, 2130968802, 2130968803, 2130968872, 2130969021, 2130969022, 2130969023, 2130969024, 2130969025, 2130969026, 2130969027, 2130969028, 2130969035, 2130969094, 2130969385, 2130969547, 2130969549, 2130969644, 2130969772, 2130969774, 2130969775, 2130969782, 2130969786};
    public static final int[] z1 = {2130969213, 2130969214};
    public static final int[] A1 = {16843173, 16843551, 16844359, 2130968622, 2130969195};
    public static final int[] B1 = {16843015, 2130968706, 2130968713, 2130968714};
    /**
     * Starts with the same thirteen values as F1 (positions 0 to 12). F1 then inserts two values
     * before 16843551, so that value is at position 13 here but 15 there, and every shared value
     * after it is offset by at least two.
     */
    public static final int[] C1 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968626, 2130968666, 2130968667, 2130968668, 2130968736, 2130968855, 2130968971, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969068, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969258, 2130969259, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969436, 2130969437, 2130969479, 2130969486, 2130969810, 2130969812, 2130969853};
    /**
     * Shares its first value with C1, F1 and B2, but the second value differs, so these arrays
     * agree on position 0 only.
     */
    public static final int[] D1 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843840, 2130968666, 2130968667, 2130968668, 2130968736, 2130968852, 2130968855, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969068, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969206, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969258, 2130969259, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969275};
    public static final int[] E1 = {2130968857, 2130969490};
    /**
     * Longer than C1 by the two inserted values at positions 13 and 14 and by 2130968952, and ends
     * at 2130969812 where C1 ends at 2130969853, so an index into C1 cannot be reused on this
     * array past position 12.
     */
    public static final int[] F1 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968626, 2130968666, 2130968667, 2130968668, 2130968736, 2130968855, 2130968952, 2130968971, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969068, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969258, 2130969259, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969436, 2130969437, 2130969479, 2130969486, 2130969810, 2130969812};
    public static final int[] G1 = {2130969194, 2130969642};
    /**
     * Seven entries; position 0 holds the same value as b, and the remaining six are all from the
     * large block.
     */
    public static final int[] H1 = {16842931, 2130969210, 2130969211, 2130969212, 2130969257, 2130969269, 2130969270};
    public static final int[] I1 = {2130968635, 2130968931, 2130968932, 2130968933, 2130968934, 2130968935, 2130968936, 2130968938, 2130968939};
    public static final int[] J1 = {2130968633, 2130968634, 2130968663, 2130968809, 2130968976, 2130969106, 2130969623, 2130969753};
    /**
     * The lone value here recurs at different positions elsewhere: 12 in a, 3 in k, 1 in R, L1 and
     * u4, 4 in P1, 9 in M2, 8 in K4 and 6 in V5.
     */
    public static final int[] K1 = {2130968996};
    public static final int[] L1 = {2130968800, 2130968996, 2130969029, 2130969119, 2130969596, 2130969609};
    public static final int[] M1 = {2130968669, 2130968670};
    /**
     * Seventeen entries, positions 0 to 16; the one small value takes position 0, so everything
     * else is shifted up by one compared with a list of the large values alone.
     */
    public static final int[] P1 = {16842766, 2130968655, 2130968656, 2130968681, 2130968996, 2130969009, 2130969041, 2130969042, 2130969119, 2130969132, 2130969383, 2130969503, 2130969533, 2130969563, 2130969566, 2130969596, 2130969843};
    /**
     * Equal to the first entry of M1, so index 0 reads the same value from both arrays.
     */
    public static final int[] f2 = {2130968669};
    public static final int[] h2 = {2130969181, 2130969286};
    public static final int[] k2 = {2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090};
    /**
     * Ten entries; five small values fill positions 0 to 4 and the large ones start at position 5.
     */
    public static final int[] l2 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969082, 2130969091, 2130969092, 2130969093, 2130969817};
    public static final int[] m2 = {16843017, 16843264, 2130969095};
    /**
     * r2 drops the middle value of this array, so 16842961 is at position 2 here and position 1
     * there, while position 0 matches in both.
     */
    public static final int[] q2 = {16842755, 16842960, 16842961};
    public static final int[] r2 = {16842755, 16842961};
    public static final int[] s2 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] t2 = {16843173, 16844052};
    public static final int[] u2 = {2130968624, 2130968699, 2130968873, 2130968926, 2130969462, 2130969534, 2130969535, 2130969537, 2130969855};
    public static final int[] v2 = {2130969330, 2130969331, 2130969332, 2130969464, 2130969466, 2130969467, 2130969470};
    /**
     * Eighteen entries; the two values 16843552 and 16843553 at positions 1 and 2 are absent from
     * x2 and z2, so 16843770 is at position 10 here, 8 in x2 and z2, and 9 in y8.
     */
    public static final int[] w2 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968930, 2130969103, 2130969436, 2130969438, 2130969810, 2130969812};
    /**
     * Matches z2 at positions 0 to 15; from position 16 the two arrays diverge, with 2130969857
     * here and 2130969856 in z2, so an index of 16 or more reads different values from each.
     */
    public static final int[] x2 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968930, 2130969103, 2130969436, 2130969438, 2130969810, 2130969812, 2130969857, 2130969858, 2130969859, 2130969860};
    public static final int[] y2 = {2130968930, 2130968971, 2130969103, 2130969192, 2130969438, 2130969479, 2130969481, 2130969482, 2130969483, 2130969484, 2130969616, 2130969810};
    public static final int[] z2 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968930, 2130969103, 2130969436, 2130969438, 2130969810, 2130969812, 2130969856, 2130969857, 2130969858, 2130969859};
    public static final int[] A2 = {2130969103, 2130969438, 2130969439, 2130969440, 2130969454, 2130969456, 2130969457, 2130969814, 2130969815, 2130969816};
    /**
     * Sixty-seven entries, positions 0 to 66, which is exactly the range of the longest counting
     * run among the index constants below.
     */
    public static final int[] B2 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968666, 2130968667, 2130968668, 2130968736, 2130968855, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969258, 2130969259, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969382, 2130969387, 2130969409, 2130969414};
    /**
     * Nine entries; position 1 holds the value that D8 holds alone.
     */
    public static final int[] C2 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130968957, 2130968965, 2130969406, 2130969595};
    public static final int[] D2 = {16842931, 16842996, 16842997, 16843137};
    public static final int[] E2 = {2130969145, 2130969149};
    public static final int[] F2 = {16843436, 16843437};
    public static final int[] G2 = {2130968648, 2130968649, 2130968650, 2130968651};
    public static final int[] H2 = {2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346};
    public static final int[] I2 = {16843296, 2130969611, 2130969612};
    public static final int[] M2 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968655, 2130968656, 2130968882, 2130968996, 2130969133, 2130969135, 2130969136, 2130969137, 2130969139, 2130969140, 2130969533, 2130969563, 2130969566, 2130969645, 2130969646};
    public static final int[] g3 = {2130968738, 2130969561, 2130969615};
    public static final int[] k3 = {16843277, 2130968941, 2130968942, 2130968943, 2130968944, 2130969451, 2130969521, 2130969872, 2130969873, 2130969874};
    /**
     * Ten entries; the first four values also occupy positions 1 to 4 of M2, one place later than
     * here.
     */
    public static final int[] t3 = {16843191, 16843192, 16843193, 16843194, 2130969160, 2130969174, 2130969175, 2130969182, 2130969183, 2130969187};
    public static final int[] E3 = {16843237, 2130968730, 2130968740, 2130968742, 2130968743, 2130968744, 2130968745, 2130969533, 2130969563, 2130969566, 2130969638, 2130969645, 2130969646};
    /**
     * The value 2130969844 sits at position 2 here, at position 1 in K3 and is the whole of k6.
     */
    public static final int[] F3 = {2130968713, 2130968735, 2130969844};
    public static final int[] J3 = {2130968958, 2130968963, 2130968964, 2130968966, 2130969200};
    public static final int[] K3 = {2130968713, 2130969844};
    /**
     * These two values recur near the end of many arrays, such as V (positions 20 and 21) and t0
     * (positions 37 and 38), so their index depends entirely on which array is read.
     */
    public static final int[] N3 = {2130969563, 2130969566};
    /**
     * Differs from U3 only at position 0, so indices 1 and 2 read the same two values from either
     * array.
     */
    public static final int[] Q3 = {16843958, 16844159, 2130969285};
    public static final int[] U3 = {16842804, 16844159, 2130969285};
    public static final int[] Y3 = {2130968788, 2130969193};
    public static final int[] Z3 = {2130969306, 2130969308, 2130969445, 2130969654, 2130969773};
    public static final int[] f4 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    /**
     * Twenty-three entries; thirteen small values fill positions 0 to 12 before the large block
     * starts at 13.
     */
    public static final int[] g4 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968589, 2130968609, 2130968611, 2130968623, 2130968858, 2130969139, 2130969140, 2130969453, 2130969590, 2130969794};
    public static final int[] h4 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969502, 2130969647};
    public static final int[] i4 = {2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420};
    public static final int[] j4 = {2130968626, 2130968971, 2130969435, 2130969437, 2130969479, 2130969810};
    public static final int[] k4 = {2130969455, 2130969458};
    public static final int[] l4 = {2130968631, 2130968927, 2130969206, 2130969421, 2130969436, 2130969597};
    public static final int[] m4 = {2130968946, 2130969207};
    public static final int[] n4 = {2130969696, 2130969697, 2130969698};
    public static final int[] o4 = {16843093, 16843097, 16843173, 2130969329, 2130969563};
    public static final int[] u4 = {2130968655, 2130968996, 2130969157, 2130969158, 2130969165, 2130969166, 2130969170, 2130969171, 2130969173, 2130969185, 2130969186, 2130969187, 2130969198, 2130969407};
    public static final int[] J4 = {2130969111, 2130969168, 2130969408, 2130969464, 2130969470};
    /**
     * Thirty-five entries, positions 0 to 34; position 0 equals the single value of b.
     */
    public static final int[] K4 = {16842931, 16842964, 16842973, 16843039, 2130968684, 2130968963, 2130968964, 2130968982, 2130968996, 2130969111, 2130969158, 2130969162, 2130969164, 2130969165, 2130969166, 2130969167, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969184, 2130969187, 2130969188, 2130969407, 2130969563, 2130969566, 2130969648, 2130969649, 2130969650, 2130969651, 2130969795};
    public static final int[] s5 = {2130968785, 2130969695};
    public static final int[] t5 = {2130968968, 2130968969, 2130968970, 2130969283, 2130969378, 2130969386, 2130969441, 2130969449, 2130969459, 2130969796, 2130969797, 2130969798};
    public static final int[] u5 = {16843126, 16843465, 2130969461};
    public static final int[] v5 = {2130969635};
    public static final int[] w5 = {16842972, 16843551, 2130969246, 2130969436, 2130969853};
    /**
     * The lone value here is also at position 1 of u1.
     */
    public static final int[] x5 = {2130969369};
    public static final int[] z5 = {2130969411, 2130969848};
    public static final int[] A5 = {2130969463, 2130969469};
    public static final int[] B5 = {16842948, 16842987, 16842993, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969208, 2130969532, 2130969622, 2130969628};
    public static final int[] C5 = {2130969153};
    public static final int[] E5 = {2130968676};
    public static final int[] G5 = {16842970, 16843039, 16843296, 16843364, 2130968790, 2130968851, 2130968947, 2130969108, 2130969141, 2130969205, 2130969517, 2130969518, 2130969555, 2130969556, 2130969652, 2130969661, 2130969854};
    public static final int[] H5 = {2130968877, 2130968878, 2130968879, 2130968880, 2130968881, 2130968883, 2130968884, 2130968885, 2130968886, 2130968887};
    /**
     * Eleven entries; positions 0 to 6 are seven consecutive values, five of which appear in s0 at
     * positions 8 to 12.
     */
    public static final int[] S5 = {2130968865, 2130968866, 2130968867, 2130968868, 2130968869, 2130968870, 2130968871, 2130969563, 2130969566, 2130969645, 2130969646};
    public static final int[] T5 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130969109, 2130969110, 2130969196, 2130969197, 2130969754, 2130969755, 2130969756, 2130969757, 2130969758, 2130969762, 2130969763, 2130969764, 2130969768, 2130969801, 2130969802, 2130969803, 2130969805};
    public static final int[] U5 = {2130969619, 2130969620, 2130969621};
    public static final int[] V5 = {16843039, 2130968610, 2130968627, 2130968652, 2130968655, 2130968656, 2130968996, 2130969379};
    public static final int[] e6 = {16842930, 16843126, 16843131, 16843362, 2130969496};
    public static final int[] f6 = {16842960, 2130968856};
    /**
     * Identical in content and order to h; either array can be read with the same index.
     */
    public static final int[] g6 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * The single value equals j at position 0 and i at position 1.
     */
    public static final int[] h6 = {16843161};
    public static final int[] i6 = {2130968948};
    public static final int[] j6 = {16843044, 16843045, 16843074, 2130969598, 2130969626, 2130969663, 2130969664, 2130969666, 2130969759, 2130969760, 2130969761, 2130969800, 2130969807, 2130969808};
    /**
     * Same value as the last entry of F3 and K3.
     */
    public static final int[] k6 = {2130969844};
    public static final int[] m6 = {16842754, 16842994, 16843087};
    /**
     * Twenty-six entries in the large block only, ending at 2130969694 in position 25.
     */
    public static final int[] n6 = {2130969667, 2130969668, 2130969669, 2130969670, 2130969671, 2130969672, 2130969673, 2130969674, 2130969675, 2130969676, 2130969677, 2130969678, 2130969679, 2130969680, 2130969681, 2130969682, 2130969683, 2130969684, 2130969685, 2130969686, 2130969687, 2130969688, 2130969690, 2130969692, 2130969693, 2130969694};
    public static final int[] O6 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969083, 2130969092, 2130969700, 2130969749};
    public static final int[] c7 = {2130969744};
    /**
     * Sixty-seven entries, positions 0 to 66, the same length as B2.
     */
    public static final int[] e7 = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968688, 2130968689, 2130968690, 2130968691, 2130968692, 2130968693, 2130968694, 2130968695, 2130968696, 2130968697, 2130968698, 2130968888, 2130968889, 2130968890, 2130968891, 2130968892, 2130968893, 2130969001, 2130969002, 2130969003, 2130969004, 2130969005, 2130969006, 2130969011, 2130969012, 2130969013, 2130969014, 2130969015, 2130969016, 2130969017, 2130969020, 2130969113, 2130969114, 2130969115, 2130969116, 2130969124, 2130969125, 2130969126, 2130969127, 2130969474, 2130969475, 2130969476, 2130969477, 2130969478, 2130969487, 2130969488, 2130969489, 2130969499, 2130969500, 2130969501, 2130969563, 2130969566, 2130969630, 2130969631, 2130969632, 2130969633, 2130969634, 2130969658, 2130969659, 2130969660};
    public static final int[] s8 = {16842804, 2130969007, 2130969008};
    public static final int[] w8 = {16842927, 16843072, 2130968707, 2130968798, 2130968799, 2130968859, 2130968860, 2130968861, 2130968862, 2130968863, 2130968864, 2130969305, 2130969307, 2130969380, 2130969407, 2130969443, 2130969444, 2130969496, 2130969653, 2130969655, 2130969656, 2130969772, 2130969776, 2130969777, 2130969778, 2130969779, 2130969780, 2130969781, 2130969783, 2130969784};
    public static final int[] x8 = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968655};
    /**
     * Eleven entries that appear, in the same order, inside w2 at its positions 1 to 11, so
     * position k here matches w2 position k + 1.
     */
    public static final int[] y8 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840};
    public static final int[] z8 = {16842960, 2130968644, 2130968853, 2130968854, 2130968986, 2130969207, 2130969433, 2130969479, 2130969629, 2130969809, 2130969811};
    public static final int[] A8 = {2130968856, 2130969526, 2130969527, 2130969528, 2130969529};
    public static final int[] B8 = {16842752, 16842970, 2130969465, 2130969468, 2130969751};
    public static final int[] C8 = {16842964, 2130968655, 2130968656};
    /**
     * The single value is also position 0 of C1, D1, F1 and B2, and position 1 of C2.
     */
    public static final int[] D8 = {16842948};
    /**
     * Three entries; position 0 holds the same value as the first entry of f6.
     */
    public static final int[] E8 = {16842960, 16842994, 16842995};

    /**
     * Positions into the arrays above. As compile-time constants they are copied into every class
     * that reads them, so changing one value here (say 66 to 65) takes effect in a caller only
     * after that caller is recompiled. Declarations are ordered by name rather than by value, so
     * each counting run is spread across the list; many names share a value such as 0 because each
     * run restarts at zero.
     */
    public static final int A0 = 7;
    public static final int A3 = 6;
    public static final int A4 = 5;
    public static final int A6 = 12;
    /**
     * Part of one run that starts at f7 = 0, continues through z7 = 20, then A7 = 21 to Z7 = 46
     * and a8 = 47 onward; an array read with it needs at least 67 entries.
     */
    public static final int A7 = 21;
    public static final int B0 = 8;
    public static final int B3 = 7;
    public static final int B4 = 6;
    public static final int B6 = 13;
    public static final int B7 = 22;
    public static final int C0 = 9;
    public static final int C3 = 8;
    public static final int C4 = 7;
    public static final int C6 = 14;
    public static final int C7 = 23;
    public static final int D0 = 10;
    public static final int D3 = 9;
    public static final int D4 = 8;
    public static final int D5 = 0;
    public static final int D6 = 15;
    public static final int D7 = 24;
    /**
     * E through P count 0 to 11, so they need an array of at least 12 entries.
     */
    public static final int E = 0;
    public static final int E0 = 11;
    public static final int E4 = 9;
    public static final int E6 = 16;
    public static final int E7 = 25;
    public static final int F = 1;
    public static final int F0 = 12;
    public static final int F4 = 10;
    public static final int F5 = 0;
    public static final int F6 = 17;
    public static final int F7 = 26;
    public static final int G = 2;
    public static final int G0 = 13;
    public static final int G3 = 0;
    public static final int G4 = 11;
    public static final int G6 = 18;
    public static final int G7 = 27;
    public static final int H = 3;
    public static final int H0 = 14;
    public static final int H3 = 1;
    public static final int H4 = 12;
    public static final int H6 = 19;
    public static final int H7 = 28;
    public static final int I = 4;
    public static final int I0 = 15;
    public static final int I3 = 2;
    public static final int I4 = 13;
    /**
     * I5 through R5 count 0 to 9 in ten steps, covering positions of an array with at least ten
     * entries.
     */
    public static final int I5 = 0;
    public static final int I6 = 20;
    public static final int I7 = 29;
    public static final int J = 5;
    public static final int J0 = 16;
    /**
     * J2, K2 and L2 form a short run 0 to 2.
     */
    public static final int J2 = 0;
    public static final int J5 = 1;
    public static final int J6 = 21;
    public static final int J7 = 30;
    public static final int K = 6;
    public static final int K0 = 17;
    public static final int K2 = 1;
    public static final int K5 = 2;
    public static final int K6 = 22;
    public static final int K7 = 31;
    public static final int L = 7;
    public static final int L0 = 18;
    public static final int L2 = 2;
    /**
     * L4 starts a run that goes through Z4 = 14, a5 = 15 and up to r5 = 34, which needs an array
     * of at least 35 entries.
     */
    public static final int L3 = 0;
    public static final int L4 = 0;
    public static final int L5 = 3;
    public static final int L6 = 23;
    public static final int L7 = 32;
    public static final int M = 8;
    public static final int M0 = 19;
    public static final int M3 = 1;
    public static final int M4 = 1;
    public static final int M5 = 4;
    public static final int M6 = 24;
    public static final int M7 = 33;
    public static final int N = 9;
    public static final int N0 = 20;
    public static final int N1 = 0;
    public static final int N2 = 0;
    public static final int N4 = 2;
    public static final int N5 = 5;
    public static final int N6 = 25;
    public static final int N7 = 34;
    public static final int O = 10;
    public static final int O0 = 21;
    public static final int O1 = 1;
    public static final int O2 = 1;
    public static final int O3 = 0;
    public static final int O4 = 3;
    public static final int O5 = 6;
    public static final int O7 = 35;
    public static final int P = 11;
    public static final int P0 = 22;
    public static final int P2 = 2;
    public static final int P3 = 1;
    public static final int P4 = 4;
    public static final int P5 = 7;
    /**
     * P6 through Z6 count 0 to 10 in a run of eleven.
     */
    public static final int P6 = 0;
    public static final int P7 = 36;
    public static final int Q0 = 23;
    /**
     * Q1 through Z1 count 0 to 9, continuing as a2 = 10 up to e2 = 16 with 13 and 14 skipped.
     */
    public static final int Q1 = 0;
    public static final int Q2 = 3;
    public static final int Q4 = 5;
    public static final int Q5 = 8;
    public static final int Q6 = 1;
    public static final int Q7 = 37;
    public static final int R0 = 24;
    public static final int R1 = 1;
    public static final int R2 = 4;
    public static final int R3 = 0;
    public static final int R4 = 6;
    public static final int R5 = 9;
    public static final int R6 = 2;
    public static final int R7 = 38;
    public static final int S0 = 25;
    public static final int S1 = 2;
    public static final int S2 = 5;
    public static final int S3 = 1;
    public static final int S4 = 7;
    public static final int S6 = 3;
    public static final int S7 = 39;
    public static final int T = 0;
    public static final int T0 = 26;
    public static final int T1 = 3;
    public static final int T2 = 6;
    public static final int T3 = 2;
    public static final int T4 = 8;
    public static final int T6 = 4;
    public static final int T7 = 40;
    public static final int U = 1;
    public static final int U0 = 27;
    public static final int U1 = 4;
    public static final int U2 = 7;
    public static final int U4 = 9;
    public static final int U6 = 5;
    public static final int U7 = 41;
    public static final int V0 = 28;
    public static final int V1 = 5;
    public static final int V2 = 8;
    public static final int V3 = 0;
    public static final int V4 = 10;
    public static final int V6 = 6;
    public static final int V7 = 42;
    /**
     * W starts a run through Z = 3 and a0 = 4 up to q0 = 20, twenty-one consecutive positions.
     */
    public static final int W = 0;
    public static final int W0 = 29;
    public static final int W1 = 6;
    public static final int W2 = 9;
    public static final int W3 = 1;
    public static final int W4 = 11;
    /**
     * W5 through Z5 then a6 to d6 count 0 to 7 without gaps.
     */
    public static final int W5 = 0;
    public static final int W6 = 7;
    public static final int W7 = 43;
    public static final int X = 1;
    public static final int X0 = 30;
    public static final int X1 = 7;
    public static final int X2 = 10;
    public static final int X3 = 2;
    public static final int X4 = 12;
    public static final int X5 = 1;
    public static final int X6 = 8;
    public static final int X7 = 44;
    public static final int Y = 2;
    public static final int Y0 = 31;
    public static final int Y1 = 8;
    public static final int Y2 = 11;
    public static final int Y4 = 13;
    public static final int Y5 = 2;
    public static final int Y6 = 9;
    public static final int Y7 = 45;
    public static final int Z = 3;
    public static final int Z0 = 32;
    public static final int Z1 = 9;
    public static final int Z2 = 12;
    public static final int Z4 = 14;
    public static final int Z5 = 3;
    public static final int Z6 = 10;
    public static final int Z7 = 46;
    public static final int a0 = 4;
    public static final int a1 = 33;
    public static final int a2 = 10;
    public static final int a3 = 13;
    public static final int a4 = 0;
    public static final int a5 = 15;
    public static final int a6 = 4;
    public static final int a7 = 12;
    public static final int a8 = 47;
    public static final int b0 = 5;
    public static final int b1 = 34;
    public static final int b2 = 11;
    public static final int b3 = 14;
    public static final int b4 = 1;
    public static final int b5 = 16;
    public static final int b6 = 5;
    public static final int b7 = 14;
    public static final int b8 = 48;
    public static final int c0 = 6;
    public static final int c1 = 35;
    public static final int c2 = 12;
    public static final int c3 = 15;
    public static final int c4 = 2;
    public static final int c5 = 17;
    public static final int c6 = 6;
    public static final int c8 = 49;
    public static final int d0 = 7;
    public static final int d1 = 36;
    /**
     * After c2 = 12 the run jumps to 15, so positions 13 and 14 of its array have no named
     * constant; they are still valid slots.
     */
    public static final int d2 = 15;
    public static final int d3 = 16;
    public static final int d4 = 3;
    public static final int d5 = 18;
    public static final int d6 = 7;
    public static final int d7 = 0;
    public static final int d8 = 50;
    public static final int e0 = 8;
    public static final int e1 = 37;
    public static final int e2 = 16;
    /**
     * The run from N2 = 0 jumps here from d3 = 16 to 19, leaving 17 and 18 without names.
     */
    public static final int e3 = 19;
    public static final int e4 = 4;
    public static final int e5 = 19;
    public static final int e8 = 51;
    public static final int f0 = 9;
    /**
     * This run skips 38: e1 is 37 and f1 is 39.
     */
    public static final int f1 = 39;
    public static final int f3 = 20;
    public static final int f5 = 20;
    public static final int f7 = 0;
    public static final int f8 = 52;
    public static final int g0 = 10;
    public static final int g1 = 40;
    public static final int g2 = 0;
    public static final int g5 = 21;
    public static final int g7 = 1;
    public static final int g8 = 53;
    public static final int h0 = 11;
    public static final int h1 = 41;
    public static final int h3 = 0;
    public static final int h5 = 22;
    public static final int h7 = 2;
    public static final int h8 = 54;
    public static final int i0 = 12;
    /**
     * i2 and j2 form a two-step run 0 and 1.
     */
    public static final int i2 = 0;
    public static final int i3 = 1;
    public static final int i5 = 23;
    public static final int i7 = 3;
    public static final int i8 = 55;
    public static final int j0 = 13;
    public static final int j1 = 0;
    public static final int j2 = 1;
    public static final int j3 = 2;
    public static final int j5 = 24;
    public static final int j7 = 4;
    public static final int j8 = 56;
    public static final int k0 = 14;
    public static final int k1 = 1;
    public static final int k5 = 25;
    public static final int k7 = 5;
    /**
     * The run from f7 jumps from j8 = 56 to 59, leaving 57 and 58 unnamed; l8 to r8 continue from
     * 60 to 66.
     */
    public static final int k8 = 59;
    /**
     * l through s count 0 to 7 in eight steps.
     */
    public static final int l = 0;
    public static final int l0 = 15;
    public static final int l1 = 2;
    /**
     * This run starts at 1 rather than 0 and jumps from o3 = 4 to p3 = 6, so positions 0 and 5
     * have no constant here.
     */
    public static final int l3 = 1;
    public static final int l5 = 26;
    public static final int l6 = 0;
    public static final int l7 = 6;
    public static final int l8 = 60;
    public static final int m = 1;
    public static final int m0 = 16;
    public static final int m1 = 3;
    public static final int m3 = 2;
    public static final int m5 = 27;
    public static final int m7 = 7;
    public static final int m8 = 61;
    public static final int n = 2;
    public static final int n0 = 17;
    public static final int n1 = 4;
    public static final int n2 = 0;
    public static final int n3 = 3;
    /**
     * After m5 = 27 the run resumes at 30, so 28 and 29 are unnamed positions.
     */
    public static final int n5 = 30;
    public static final int n7 = 8;
    public static final int n8 = 62;
    public static final int o = 3;
    public static final int o0 = 18;
    public static final int o1 = 5;
    public static final int o2 = 1;
    public static final int o3 = 4;
    public static final int o5 = 31;
    /**
     * o6 starts a run through z6 = 11 and A6 = 12 up to N6 = 25, twenty-six positions.
     */
    public static final int o6 = 0;
    public static final int o7 = 9;
    public static final int o8 = 63;
    public static final int p = 4;
    public static final int p0 = 19;
    public static final int p1 = 6;
    public static final int p2 = 2;
    public static final int p3 = 6;
    public static final int p4 = 0;
    public static final int p5 = 32;
    public static final int p6 = 1;
    public static final int p7 = 10;
    public static final int p8 = 64;
    public static final int q = 5;
    public static final int q0 = 20;
    public static final int q3 = 7;
    public static final int q4 = 1;
    public static final int q5 = 33;
    public static final int q6 = 2;
    public static final int q7 = 11;
    public static final int q8 = 65;
    public static final int r = 6;
    public static final int r3 = 8;
    public static final int r4 = 2;
    public static final int r5 = 34;
    public static final int r6 = 3;
    public static final int r7 = 12;
    public static final int r8 = 66;
    public static final int s = 7;
    public static final int s1 = 0;
    public static final int s3 = 9;
    public static final int s4 = 3;
    public static final int s6 = 4;
    public static final int s7 = 13;
    public static final int t1 = 1;
    public static final int t4 = 4;
    public static final int t6 = 5;
    public static final int t7 = 14;
    public static final int t8 = 0;
    /**
     * u0 starts a run through h1 = 41 that skips 2 and 38, so the array it indexes needs at least
     * 42 entries.
     */
    public static final int u0 = 0;
    public static final int u3 = 0;
    public static final int u6 = 6;
    public static final int u7 = 15;
    public static final int u8 = 1;
    /**
     * v, w and x form a run 0 to 2.
     */
    public static final int v = 0;
    public static final int v0 = 1;
    public static final int v1 = 0;
    public static final int v3 = 1;
    /**
     * v4 starts a run through z4 = 4 and A4 = 5 up to I4 = 13.
     */
    public static final int v4 = 0;
    public static final int v6 = 7;
    public static final int v7 = 16;
    public static final int v8 = 2;
    public static final int w = 1;
    /**
     * This run skips 2: u0 is 0, v0 is 1 and w0 is 3.
     */
    public static final int w0 = 3;
    public static final int w1 = 1;
    public static final int w3 = 2;
    public static final int w4 = 1;
    public static final int w6 = 8;
    public static final int w7 = 17;
    public static final int x = 2;
    public static final int x0 = 4;
    public static final int x1 = 2;
    public static final int x3 = 3;
    public static final int x4 = 2;
    public static final int x6 = 9;
    public static final int x7 = 18;
    public static final int y0 = 5;
    public static final int y3 = 4;
    public static final int y4 = 3;
    public static final int y5 = 0;
    public static final int y6 = 10;
    public static final int y7 = 19;
    public static final int z0 = 6;
    public static final int z3 = 5;
    public static final int z4 = 4;
    public static final int z6 = 11;
    /**
     * Here the lowercase part of the run from f7 ends at 20; it resumes at A7 = 21 near the top of
     * the list, because uppercase names sort first.
     */
    public static final int z7 = 20;
}
