/*
 * Carries one object read from the device, of any type and unconverted, with the inherited data
 * mode and counts.
 */
package lanvivan.sn2.model.data;

/**
 * <PRE>
 * モデルデータ(SJmoThroughRmiData)。装置から読んだ情報を保持する。
 * </PRE>
 */
public class SJmoThroughRmiData extends SJmoModelData_Base {

	private Object objRmi = null;

	public Object getObjRmi() {
		return objRmi;
	}

	public void setObjRmi(Object objRmi) {
		this.objRmi = objRmi;
	}
}
