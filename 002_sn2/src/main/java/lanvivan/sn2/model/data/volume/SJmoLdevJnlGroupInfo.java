package lanvivan.sn2.model.data.volume;

public class SJmoLdevJnlGroupInfo extends SJmoLdevIndex {

	private int iJnlGroup = -1;

	public int getIJnlGroup() {
		return iJnlGroup;
	}

	public void setIJnlGroup(int iJnlGroup) {
		this.iJnlGroup = iJnlGroup;
	}
}
