/*
 * Fixes a SymbolLayout at ten blocks of uneven length; all other size values come from the
 * constructor.
 */
package media.support;

public final class MediaSpec extends SymbolLayout {

    public MediaSpec(
        final int n,
        final int n2,
        final int n3,
        final int n4,
        final int n5,
        final int n6,
        final int n7,
        final boolean b
    ) {
        super(n, n2, n3, n4, n5, n6, n7, b);
    }

    @Override
    public final int blockCount() {
        return 10;
    }

    @Override
    public final int dataLengthForBlock(int index) {
        // Indices 0 to 8 give 156 and index 9 gives 155, 1559 in all.
        return index <= 8 ? 156 : 155;
    }
}
