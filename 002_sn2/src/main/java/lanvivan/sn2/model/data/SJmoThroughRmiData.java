package lanvivan.sn2.model.data;

public class SJmoThroughRmiData extends SJmoModelData_Base {

	private Object objRmi = null;

	public Object getObjRmi() {
		return objRmi;
	}

	public void setObjRmi(Object objRmi) {
		this.objRmi = objRmi;
	}
}
