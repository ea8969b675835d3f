/*
 * Holds the GB capacities of one cache location for the cache detail report template: CM DIMM,
 * cache, CMG#0, CMG#1 and combined CMG, all starting at 0.
 */
package lanvivan.sn2.rptdt.report.generator;

/**
 * キャッシュ詳細レポートでテンプレートに渡す、PCB（キャッシュ位置）1つ分の容量情報です。
 * 容量の単位はGBです。
 */
public class Pcb {

	/** CM DIMMの容量 */
	private int cmDimmSize = 0;

	/** キャッシュの容量 */
	private int cacheSize = 0;

	/** CMG#0とCMG#1の合計容量 */
	private int cmgSize = 0;

	/** CMG#0の容量 */
	private int cmg0Size = 0;

	/** CMG#1の容量 */
	private int cmg1Size = 0;

	public int getCmDimmSize() {
		return cmDimmSize;
	}

	public void setCmDimmSize(int cmDimmSize) {
		this.cmDimmSize = cmDimmSize;
	}

	public int getCacheSize() {
		return cacheSize;
	}

	public void setCacheSize(int cacheSize) {
		this.cacheSize = cacheSize;
	}

	public int getCmgSize() {
		return cmgSize;
	}

	/**
	 * Stores the given total as is. Nothing here keeps it equal to cmg0Size plus cmg1Size, so a
	 * caller sets all three.
	 */
	public void setCmgSize(int cmgSize) {
		this.cmgSize = cmgSize;
	}

	public int getCmg0Size() {
		return cmg0Size;
	}

	public void setCmg0Size(int cmg0Size) {
		this.cmg0Size = cmg0Size;
	}

	public int getCmg1Size() {
		return cmg1Size;
	}

	public void setCmg1Size(int cmg1Size) {
		this.cmg1Size = cmg1Size;
	}
}
