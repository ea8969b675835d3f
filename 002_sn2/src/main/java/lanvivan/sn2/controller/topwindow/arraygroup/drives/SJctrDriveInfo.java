/*
 * Pairs a drive (PDEV) with the drive box holding it, which may be null, to form one row of the
 * drive list. compareTo and toString both use the drive's HDD location converted to text, so rows
 * sort in string order of location.
 */
package lanvivan.sn2.controller.topwindow.arraygroup.drives;

import java.io.Serializable;

import lanvivan.sn2.model.data.device.SJmoPdevDetail;
import lanvivan.sn2.model.data.volume.SJmoDriveBoxInfo;

/**
 * ドライブ一覧の 1 行(ドライブ(PDEV)と、それを収めるドライブボックス)。<br>
 * ドライブの位置(HDD ロケーション)の順に比較します。
 */
public class SJctrDriveInfo implements Comparable<Object>, Serializable {

	private static final long serialVersionUID = 1L;

	/** ドライブ */
	private final SJmoPdevDetail pdev;
	/** ドライブボックス */
	private final SJmoDriveBoxInfo driveBoxInfo;

	/**
	 * コンストラクタ
	 * @param pdev ドライブ
	 * @param driveBoxInfo ドライブボックス(不明な場合 null)
	 */
	public SJctrDriveInfo(SJmoPdevDetail pdev, SJmoDriveBoxInfo driveBoxInfo) {
		this.pdev = pdev;
		this.driveBoxInfo = driveBoxInfo;
	}

	public SJmoPdevDetail getPdev() {
		return pdev;
	}

	public SJmoDriveBoxInfo getDriveBoxInfo() {
		return driveBoxInfo;
	}

	@Override
	public int compareTo(Object o) {
		SJctrDriveInfo other = (SJctrDriveInfo) o;
		// Locations are compared as strings, so "10" sorts before "9". Comparing with any object
		// that is not an SJctrDriveInfo throws ClassCastException at the cast.
		return String.valueOf(pdev.getHDDLocation()).compareTo(String.valueOf(other.pdev.getHDDLocation()));
	}

	@Override
	public String toString() {
		return String.valueOf(pdev.getHDDLocation());
	}
}
