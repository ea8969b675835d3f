/*
 * Builds a drive box model from one key-value element. It takes "Id" and "Type" as Integers and,
 * for each entry of "Drives", the int array under that entry's "Id". The no-argument constructor
 * leaves all three fields null.
 */
package lanvivan.sn2.model.data.volume;
import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.SJmoException;
import java.util.ArrayList;
import lanvivan.sn2.model.data.SJmoModelData_Base;

/**
 * <PRE>
 * モデルデータ(SJmoDriveBoxInfo)。装置から読んだ情報を保持する。
 * </PRE>
 */
public class SJmoDriveBoxInfo extends SJmoModelData_Base {

	private Integer driveBoxId = null;

	public Integer getDriveBoxId() {
		return driveBoxId;
	}

	public void setDriveBoxId(Integer driveBoxId) {
		this.driveBoxId = driveBoxId;
	}

	private Integer driveBoxType = null;

	public Integer getDriveBoxType() {
		return driveBoxType;
	}

	public void setDriveBoxType(Integer driveBoxType) {
		this.driveBoxType = driveBoxType;
	}

	private ArrayList<int[]> driveIds = null;

	public ArrayList<int[]> getDriveIds() {
		return driveIds;
	}

	public void setDriveIds(ArrayList<int[]> driveIds) {
		this.driveIds = driveIds;
	}

	public SJmoDriveBoxInfo() {
	}

	/**
	 * 装置のドライブボックス情報(キーバリュー)から作る。
	 * キー: "Id"(ドライブボックス番号), "Type"(種別), "Drives"(ドライブの一覧。各要素の "Id" が番号の配列)
	 */
	public SJmoDriveBoxInfo(SanObject rmiData) throws SJmoException {
		if (null == rmiData) {
			throw SJmoUtility.getException(201, 23, 107000, "SJmoDriveBoxInfo", "SJmoDriveBoxInfo");
		}
		try {
			this.setDriveBoxId(Integer.valueOf(rmiData.getInt("Id")));
			this.setDriveBoxType(Integer.valueOf(rmiData.getInt("Type")));
			// Without a "Drives" key the list is empty rather than null. Entries keep the order of
			// the response.
			ArrayList<int[]> ids = new ArrayList<int[]>();
			if (rmiData.containsKey("Drives")) {
				SanList drives = rmiData.getList("Drives");
				for (int i = 0; i < drives.size(); i++) {
					ids.add(drives.getObj(i).getIntArray("Id"));
				}
			}
			this.setDriveIds(ids);
		} catch (SanDataException dataExp) {
			// A SanDataException from any read is rethrown with the same codes as the null check.
			// Fields already set stay set, but the constructor throws, so the caller gets no
			// object.
			throw SJmoUtility.getException(201, 23, 107000, "SJmoDriveBoxInfo", "SJmoDriveBoxInfo");
		}
	}
}
