package lanvivan.sn2.controller.wizard.replication.local.editlocalreplicaopt;

import java.io.Serializable;

import lanvivan.sn2.controller.com.SJctrComUtility;

/**
 * This is one table row: a bit index from 0 to 31, its display name, and whether the option is on.
 * Only the status can change after the row is built.
 */
public class SJctrLocalReplicationOptionInfo implements Serializable {

	private static final long serialVersionUID = 3836479364757405251L;

	private int index;
	private String optionName;
	private boolean status;

	/**
	 * コンストラクタ
	 * @param no
	 * @param optName
	 * @param stat
	 */
	public SJctrLocalReplicationOptionInfo(int no, String optName, boolean stat ) {
		this.index = no;
		this.optionName = optName;
		this.status = stat;
	}

	/**
	 * index を取得します。
	 * @return index
	 */
	public int getOptIndex() {
		return index;
	}

	/**
	 * optionName を取得します。
	 * @return optionName
	 */
	public String getOptName() {
		return optionName;
	}

	/**
	 * status を設定します。
	 * @param stat
	 */
	public void setOptStatus(boolean stat) {
		this.status = stat;
	}
	/**
	 * status を取得します。
	 * @return status
	 */
	public boolean getOptStatus() {
		return status;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		//option name index only
		String rtn = SJctrComUtility.toPaddingZeroString(index, 2);
		return rtn;
	}

}
