/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Shredding request: the LDEVs to shred, the LDEVs whose result is written out, and the overwrite patterns in order.
 */
public class DKCsetShreddingDirectionEx2 implements SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private List<short[]> ldevList = new ArrayList<short[]>();

	private List<short[]> outputLdevList = new ArrayList<short[]>();

	private List<Pattern> patternList = new ArrayList<Pattern>();

	private int safetyCheckOption;

	public void addLDEV(short ldkc, short cu, short ldev) {
		ldevList.add(new short[] {ldkc, cu, ldev});
	}

	public void addOutputLDEV(short ldkc, short cu, short ldev) {
		outputLdevList.add(new short[] {ldkc, cu, ldev});
	}

	public void addPattern(int size, int kind, String data) {
		patternList.add(new Pattern(size, kind, data));
	}

	public List<short[]> getLdevList() {
		return ldevList;
	}

	public List<short[]> getOutputLdevList() {
		return outputLdevList;
	}

	public List<Pattern> getPatternList() {
		return patternList;
	}

	public void setSafetyCheckOption(int safetyCheckOption) {
		this.safetyCheckOption = safetyCheckOption;
	}

	public int getSafetyCheckOption() {
		return safetyCheckOption;
	}

	/** One overwrite pattern: its size in bytes, its kind and its data ("RANDOM" or hex digits). */
	public static class Pattern implements Serializable {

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
