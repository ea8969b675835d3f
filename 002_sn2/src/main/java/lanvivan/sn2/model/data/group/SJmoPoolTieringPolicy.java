/*
 * Holds one tiering policy's ID, names, and tier 1 and tier 3 limits, copied from a
 * POOLgetTieringPolicy record. It keeps two name fields: setPolicyName writes both, while
 * setStrPolicyName writes only strPolicyName, so which name ends up in strPolicyName depends on
 * the order of calls.
 */
package lanvivan.sn2.model.data.group;

import lanvivan.serverux.dataimpl.POOLgetTieringPolicy;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.SJmoException;

/**
 * <PRE>
 * モデルデータ(SJmoPoolTieringPolicy)。装置から読んだ情報を保持する。
 * </PRE>
 */
public class SJmoPoolTieringPolicy extends SJmoPoolTieringPolicyIndex {

	private String policyName = "";

	public String getPolicyName() {
		return policyName;
	}

	/** 名前の変更（ポリシー変更の画面はこの名で設定し、strPolicyName として読む） */
	public void setPolicyName(String policyName) {
		this.policyName = policyName;
		this.strPolicyName = policyName;
	}

	/**
	 * The min and max limits start at -1 and are copied as shorts with no check that min stays
	 * below max.
	 */
	private short sT1Max = -1;

	public short getST1Max() {
		return sT1Max;
	}

	public void setST1Max(short sT1Max) {
		this.sT1Max = sT1Max;
	}

	private short sT1Min = -1;

	public short getST1Min() {
		return sT1Min;
	}

	public void setST1Min(short sT1Min) {
		this.sT1Min = sT1Min;
	}

	private short sT3Max = -1;

	public short getST3Max() {
		return sT3Max;
	}

	public void setST3Max(short sT3Max) {
		this.sT3Max = sT3Max;
	}

	private short sT3Min = -1;

	public short getST3Min() {
		return sT3Min;
	}

	public void setST3Min(short sT3Min) {
		this.sT3Min = sT3Min;
	}

	private String strPolicyName = "";

	public String getStrPolicyName() {
		return strPolicyName;
	}

	public void setStrPolicyName(String strPolicyName) {
		this.strPolicyName = strPolicyName;
	}

	public SJmoPoolTieringPolicy() {
	}

	/**
	 * 装置のデータからモデルデータを作る。
	 * @param rmiData 装置のデータ
	 */
	public SJmoPoolTieringPolicy(POOLgetTieringPolicy rmiData) throws SJmoException {
		setAllData(rmiData);
	}

	/**
	 * 装置のデータを設定する。
	 * @param rmiData 装置のデータ
	 * @throws SJmoException データがnullの場合
	 */
	public void setAllData(POOLgetTieringPolicy rmiData) throws SJmoException {
		if (null == rmiData) {
			throw SJmoUtility.getException(201, 23, 107000, "SJmoPoolTieringPolicy", "setAllData");
		}
		// Passes through the int setter, which narrows to short and empties the cached key.
		this.setPolicyId(rmiData.getIPolicyId());
		// Sets both names from the device policy name; the next steps rely on this running before
		// setStrPolicyName.
		this.setPolicyName(rmiData.getPolicyName());
		this.setST1Max(rmiData.getST1Max());
		this.setST1Min(rmiData.getST1Min());
		this.setST3Max(rmiData.getST3Max());
		this.setST3Min(rmiData.getST3Min());
		// Runs last, so strPolicyName ends up as the device's own strPolicyName value, overwriting
		// the copy setPolicyName wrote just before.
		this.setStrPolicyName(rmiData.getStrPolicyName());
	}
}
