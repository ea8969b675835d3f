package lanvivan.sn2.controller.wizard.replication.com;

import java.io.Serializable;

import lanvivan.sn2.controller.com.SJctrComUtility;

/**
 * EXCTG Wizで使用する Journal Groupの情報を保持
 *
 */
public class SJctrJnlGroupInfoForEXCTG implements Serializable, Comparable<Object> {
	/**
	 *  シリアルバージョンUID
	 */
	private static final long serialVersionUID = -5556625841041881983L;

	/**
	 * ジャーナルグループID<br>
	 * (デフォルト : 0)
	 */
	private int jnlGrpId = 0;

	/**
	 * New Journal Mode<br>
	 * (デフォルト : 0)
	 */
	private int newJnl = 0;

	/**
	 * デフォルトコンストラクタ
	 */
	public SJctrJnlGroupInfoForEXCTG() {
		super();
	}

	/**
	 * コンストラクタ
	 *
	 * @param iJnlGrpId
	 *        ジャーナルグループID
	 * @param iNewJnl
	 * 		  New Journal Mode
	 */
	public SJctrJnlGroupInfoForEXCTG(int iJnlGrpId, int iNewJnl){

		this.jnlGrpId = iJnlGrpId;
		this.newJnl = iNewJnl;
	}

    @Override
    public int compareTo(Object keyObj) {
        // Ordering compares the 3-digit hex text, which matches numeric order as long as every ID
        // fits in three hex digits.
        return toString().compareTo(keyObj.toString());
    }

    @Override
    public String toString() {
        String objName = "";
        // The group ID is shown as three hex digits; for example, 26 becomes "01A" if the third
        // argument asks for zero padding.
        objName = SJctrComUtility.toHexString(jnlGrpId, 3, true);

        return objName;
    }

	/**
	 * @return jnlGrpId
	 */
	public int getJnlGrpId() {
		return jnlGrpId;
	}


	/**
	 * @param jnlGrpId セットする jnlGrpId
	 */
	public void setJnlGrpId(int jnlGrpId) {
		this.jnlGrpId = jnlGrpId;
	}


	/**
	 * @return newJnl
	 */
	public int getNewJnl() {
		return newJnl;
	}


	/**
	 * @param newJnl セットする newJnl
	 */
	public void setNewJnl(int newJnl) {
		this.newJnl = newJnl;
	}


}
