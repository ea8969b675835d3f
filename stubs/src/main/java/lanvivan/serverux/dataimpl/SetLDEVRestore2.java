/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class SetLDEVRestore2 implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private int IInstruct;

	private lanvivan.serversx.data.RJiLDEVIndex[] objLDEVIndex;

	private int safetyCheckOption;

	public void setIInstruct(int IInstruct) {
		this.IInstruct = IInstruct;
	}

	public void setObjLDEVIndex(lanvivan.serversx.data.RJiLDEVIndex[] objLDEVIndex) {
		this.objLDEVIndex = objLDEVIndex;
	}

	public void setSafetyCheckOption(int safetyCheckOption) {
		this.safetyCheckOption = safetyCheckOption;
	}
}
