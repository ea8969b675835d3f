package lanvivan.sn2.model.data.volume;

public class SJmoLdevNicknameInfo extends SJmoLdevIndex {

	private String strNickname = "";

	public String getStrNickname() {
		return strNickname;
	}

	public void setStrNickname(String strNickname) {
		this.strNickname = strNickname;
	}
}
