/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RSGsetRSG implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private String nickname;

	private int rsgId;

	private int rslt;

	private lanvivan.serverux.dataimpl.HUVMvboxIndex vboxIndex;

	public String getNickname() {
		return nickname;
	}

	public int getRsgId() {
		return rsgId;
	}

	public int getRslt() {
		return rslt;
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
