package lanvivan.sn2.model.data.replication.remote;

import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoDataIndex_IF;
import lanvivan.sn2.model.data.lu.SJmoLuIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * リモートパス（MapPath）LUアドレス情報群<br>
 * リモートパスLUアドレス情報を保持します。リモートパスLUアドレス情報には、以下のオブジェクトを保持します。<br>
 * <ul><li>{@link SJmoLdevIndex<br>}
 *     	LDEV番号</li>
 *<br>
 *     <li>{@link SJmoLuIndex<br>}
 *     	LU番号</li>
 *</ul><br>
 * このクラスは、LUアドレス情報を一括して扱う為に使用されます。
 */

public class SJmoRemoteReplicationLuPath extends SJmoLdevIndex implements SJmoDataIndex_IF {
	/**
	 * シリアルバージョンID。
	 */
	private static final long serialVersionUID = -7453330820394275260L;
	/**
	 * LU番号。
	 */
	private SJmoLuIndex luPath = new SJmoLuIndex();

	/**
	 * 本クラスのコンストラクタ
	 */
	public SJmoRemoteReplicationLuPath(){
	}

	/**
	 * LDEV番号を返します。
	 * @return LDEV番号
	 */
	public int getLdevIndex(){
		return super.getIndex();
	}

	/**
	 * LU番号を返します。
	 * @return LU番号
	 */
	public int getLuIndex(){
		return getLuPath().getIndex();
	}

	/**
	 * LUパスを返します。
	 * @return LUパス
	 */
	public SJmoLuIndex getLuPath(){
		return this.luPath;
	}

	/**
	 * LUパスをセットします。
	 * @param setLu LUパス
	 */
	public void setLuPath(SJmoLuIndex setLu){
		// The reference is stored as given, so a null here makes getLuIndex() throw a
		// NullPointerException.
		this.luPath = setLu;
	}


	/**
	 * cloneを返します。<br>
	 * @return クローンされたLdev
	 * @throws CloneNotSupportedException CloneできないObjectが含まれている場合
	 * @see java.lang.Object#clone()
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		// super.clone() copies the reference to luPath, so without the next line the clone and the
		// original would share one LU index and a change through either would show in both.
		SJmoRemoteReplicationLuPath cloneObj = (SJmoRemoteReplicationLuPath)super.clone();
		cloneObj.setLuPath((SJmoLuIndex) cloneObj.getLuPath().clone());
		return cloneObj;
	}

	/**
	 * cloneを返します。<br>
	 * 但し、DataModeが付加されたcloneを返します。<br>
	 * @return クローンされたLdev
	 * @throws CloneNotSupportedException CloneできないObjectが含まれている場合
	 * @see java.lang.Object#clone()
	 */
	@Override
	public Object clone(byte byDataMode) throws CloneNotSupportedException {
		// Goes through this.clone() so the LU index is copied before the data mode is set on the
		// new object; the original keeps its own data mode.
		SJmoModelData_Base retObj = (SJmoModelData_Base) this.clone();
		retObj.setIDataMode(byDataMode);
		return retObj;
	}

}
