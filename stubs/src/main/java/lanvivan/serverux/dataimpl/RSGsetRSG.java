/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RSGsetRSG implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private lanvivan.serverux.dataimpl.RSGsetHostGroup[] hostGroups;

	private lanvivan.serverux.dataimpl.RSGsetLdev[] ldevs;

	private String nickname;

	private lanvivan.serverux.dataimpl.RSGsetPg[] pgs;

	private lanvivan.serverux.dataimpl.RSGsetPort[] ports;

	private int rsgId;

	private int rslt;

	private lanvivan.serverux.dataimpl.HUVMvboxIndex vboxIndex;

	public lanvivan.serverux.dataimpl.RSGsetHostGroup[] getHostGroups() {
		return hostGroups;
	}

	public lanvivan.serverux.dataimpl.RSGsetLdev[] getLdevs() {
		return ldevs;
	}

	public String getNickname() {
		return nickname;
	}

	public lanvivan.serverux.dataimpl.RSGsetPg[] getPgs() {
		return pgs;
	}

	public lanvivan.serverux.dataimpl.RSGsetPort[] getPorts() {
		return ports;
	}

	public int getRsgId() {
		return rsgId;
	}

	public int getRslt() {
		return rslt;
	}

	public lanvivan.serverux.dataimpl.HUVMvboxIndex getVboxIndex() {
		return vboxIndex;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setRsgId(int rsgId) {
		this.rsgId = rsgId;
	}

	public void setVboxIndex(lanvivan.serverux.dataimpl.HUVMvboxIndex vboxIndex) {
		this.vboxIndex = vboxIndex;
	}
}
