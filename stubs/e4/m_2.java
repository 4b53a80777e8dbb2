// Stand-in for a Kotlin string-building helper (obfuscated name): f() appends an int and a suffix
// and gives the built string.
package e4;

public final class m_2 {
    private m_2() {
    }

    public static String f(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
