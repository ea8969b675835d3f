package lanvivan.sn2.model.data.group;

public class SJmoPoolTieringPolicy extends SJmoPoolTieringPolicyIndex {

	private String policyName = "";

	public String getPolicyName() {
		return policyName;
	}

	public void setPolicyName(String policyName) {
		this.policyName = policyName;
	}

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
}
