/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

/**
 * Shredding request: the LDEVs to shred, the LDEVs whose result is written out, and the overwrite patterns in order.
 */
public class DKCsetShreddingDirectionEx2 implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private java.util.List<short[]> ldevList = new java.util.ArrayList<short[]>();

	private java.util.List<short[]> outputLdevList = new java.util.ArrayList<short[]>();

	private java.util.List<Pattern> patternList = new java.util.ArrayList<Pattern>();

	private int safetyCheckOption;

	public void addLDEV(short ldkc, short cu, short ldev) {
		ldevList.add(new short[] {ldkc, cu, ldev});
	}

	public void addOutputLDEV(short ldkc, short cu, short ldev) {
		outputLdevList.add(new short[] {ldkc, cu, ldev});
	}

	public void addPattern(int size, int kind, java.lang.String data) {
		patternList.add(new Pattern(size, kind, data));
	}

	public java.util.List<short[]> getLdevList() {
		return ldevList;
	}

	public java.util.List<short[]> getOutputLdevList() {
		return outputLdevList;
	}

	public java.util.List<Pattern> getPatternList() {
		return patternList;
	}

	public void setSafetyCheckOption(int safetyCheckOption) {
		this.safetyCheckOption = safetyCheckOption;
	}

	public int getSafetyCheckOption() {
		return safetyCheckOption;
	}

	/** One overwrite pattern: its size in bytes, its kind and its data ("RANDOM" or hex digits). */
	public static class Pattern implements java.io.Serializable {

		private static final long serialVersionUID = 1L;

		private final int size;

		private final int kind;

		private final String data;

		public Pattern(int size, int kind, String data) {
			this.size = size;
			this.kind = kind;
			this.data = data;
		}

		public int getSize() {
			return size;
		}

		public int getKind() {
			return kind;
		}

		public String getData() {
			return data;
		}
	}
}
