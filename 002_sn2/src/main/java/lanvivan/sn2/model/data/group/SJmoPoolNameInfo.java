package lanvivan.sn2.model.data.group;

public class SJmoPoolNameInfo extends SJmoPoolIndex {

	private String strName = "";

	public String getStrName() {
		return strName;
	}

	public void setStrName(String strName) {
		this.strName = strName;
	}
}
