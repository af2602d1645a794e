package media.support;

import support.SymbolInfo;

/**
 * A Data Matrix symbol size: its data and error-correction codewords, module matrix, data regions
 * and Reed-Solomon blocks. {@link #lookup} picks the smallest symbol that holds a message.
 */
public class SymbolLayout extends SymbolInfo {
    private static final SymbolLayout[] SYMBOLS = {
        new SymbolLayout(3, 5, 8, 8, 1, 3, 5, false),
        new SymbolLayout(5, 7, 10, 10, 1, 5, 7, false),
        new SymbolLayout(5, 7, 16, 6, 1, 5, 7, true),
        new SymbolLayout(8, 10, 12, 12, 1, 8, 10, false),
        new SymbolLayout(10, 11, 14, 6, 2, 10, 11, true),
        new SymbolLayout(12, 12, 14, 14, 1, 12, 12, false),
        new SymbolLayout(16, 14, 24, 10, 1, 16, 14, true),
        new SymbolLayout(18, 14, 16, 16, 1, 18, 14, false),
        new SymbolLayout(22, 18, 18, 18, 1, 22, 18, false),
        new SymbolLayout(22, 18, 16, 10, 2, 22, 18, true),
        new SymbolLayout(30, 20, 20, 20, 1, 30, 20, false),
        new SymbolLayout(32, 24, 16, 14, 2, 32, 24, true),
        new SymbolLayout(36, 24, 22, 22, 1, 36, 24, false),
        new SymbolLayout(44, 28, 24, 24, 1, 44, 28, false),
        new SymbolLayout(49, 28, 22, 14, 2, 49, 28, true),
        new SymbolLayout(62, 36, 14, 14, 4, 62, 36, false),
        new SymbolLayout(86, 42, 16, 16, 4, 86, 42, false),
        new SymbolLayout(114, 48, 18, 18, 4, 114, 48, false),
        new SymbolLayout(144, 56, 20, 20, 4, 144, 56, false),
        new SymbolLayout(174, 68, 22, 22, 4, 174, 68, false),
        new SymbolLayout(204, 84, 24, 24, 4, 102, 42, false),
        new SymbolLayout(280, 112, 14, 14, 16, 140, 56, false),
        new SymbolLayout(368, 144, 16, 16, 16, 92, 36, false),
        new SymbolLayout(456, 192, 18, 18, 16, 114, 48, false),
        new SymbolLayout(576, 224, 20, 20, 16, 144, 56, false),
        new SymbolLayout(696, 272, 22, 22, 16, 174, 68, false),
        new SymbolLayout(816, 336, 24, 24, 16, 136, 56, false),
        new SymbolLayout(1050, 408, 18, 18, 36, 175, 68, false),
        new SymbolLayout(1304, 496, 20, 20, 36, 163, 62, false),
        new MediaSpec(1558, 620, 22, 22, 36, -1, 62, false),
    };

    public final int errorCodewords;
    public final int matrixWidth;
    public final int matrixHeight;
    public final int dataRegions;
    public final int rsBlockData;
    public final int rsBlockError;
    public final boolean rectangular;

    public SymbolLayout(int dataCapacity, int errorCodewords, int matrixWidth, int matrixHeight, int dataRegions,
            int rsBlockData, int rsBlockError, boolean rectangular) {
        super(dataCapacity);
        this.errorCodewords = errorCodewords;
        this.matrixWidth = matrixWidth;
        this.matrixHeight = matrixHeight;
        this.dataRegions = dataRegions;
        this.rsBlockData = rsBlockData;
        this.rsBlockError = rsBlockError;
        this.rectangular = rectangular;
    }

    /** How many interleaved Reed-Solomon blocks the data is split into. */
    public int blockCount() {
        return dataCapacity / rsBlockData;
    }

    /** The data codewords of block {@code index}. */
    public int dataLengthForBlock(int index) {
        return rsBlockData;
    }

    /**
     * The smallest symbol of the given shape that holds {@code dataCodewords}; throws
     * IllegalArgumentException when none does.
     */
    public static SymbolLayout lookup(int dataCodewords, AspectForceMode shape) {
        for (SymbolLayout symbol : SYMBOLS) {
            if (shape == AspectForceMode.FORCE_SQUARE && symbol.rectangular) {
                continue;
            }
            if (shape == AspectForceMode.FORCE_RECTANGLE && !symbol.rectangular) {
                continue;
            }
            if (dataCodewords <= symbol.dataCapacity) {
                return symbol;
            }
        }
        throw new IllegalArgumentException(
                "Can't find a symbol arrangement that matches the message. Data codewords: " + dataCodewords);
    }
}
