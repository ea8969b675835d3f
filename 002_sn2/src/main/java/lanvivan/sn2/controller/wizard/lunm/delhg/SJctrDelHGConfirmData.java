/*
 * Serializable holder for the delete-HG confirmation data: the port/HG table key rows, port
 * details, port attributes and the RSG list. Each list starts as null and is stored and returned
 * as the same reference. SJctrDelHGConfirmDC checks the first three lists, and
 * SJctrConfirmTableModel sorts the key list in place, so those readers share what is stored here.
 */
package lanvivan.sn2.controller.wizard.lunm.delhg;

import java.io.Serializable;
import java.util.List;

import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

/**
* <p>タイトル: HG削除確認データクラス</p>
* <p>詳細説明: Confirmダイアログに表示する情報を保持するデータクラスです。</p>
*/
public class SJctrDelHGConfirmData implements Serializable{

	/**
	 * A fixed serialVersionUID keeps serialized instances readable as long as the field layout
	 * stays compatible.
	 */
	private static final long serialVersionUID = -2490324909099288428L;

	/* ConfirmDialog用Data　*/
	List<SJctrPortHostGroupTableKey> portHGTblKeyList = null;
	/**
	 * Like the key list above, these fields are package-private, so classes in this package can
	 * also reach them without the getters.
	 */
	List<SJmoPortDetail> portDetailList = null;
	List<SJmoPortAttributeInfo> portAttributeList = null;
	List<SJmoRSGgetAllRsgs> allRsgList = null;

	/** コンストラクタ **/
	public SJctrDelHGConfirmData(){}

	//ConfirmDialogのTableデータはListで受け取る
	/**
	 * HG情報取得
	 * @return List<SJctrPortHostGroupTableKey>
	 */
	public List<SJctrPortHostGroupTableKey> getPortHGTblKeyList() {
		return portHGTblKeyList;
	}
	/**
	 * HG情報セット
	 * @param portHGTblKeyList HG情報
	 */
	public void setPortHGList(List<SJctrPortHostGroupTableKey> portHGTblKeyList) {
		// Each setter stores the caller's list without copying, so later changes the caller makes
		// show through here.
		this.portHGTblKeyList = portHGTblKeyList;
	}
	/**
	 * PortDetail情報取得
	 * @return PortDetail情報
	 */
	public List<SJmoPortDetail> getPortDetailList() {
		return portDetailList;
	}
	/**
	 * PortDetail情報セット
	 * @param portDetailList PortDetail情報
	 */
	public void setPortDetailList(List<SJmoPortDetail> portDetailList) {
		this.portDetailList = portDetailList;
	}
	/**
	 * Port Attribute情報取得
	 * @return Port Attribute情報
	 */
	public List<SJmoPortAttributeInfo> getPortAttributeList() {
		return portAttributeList;
	}
	/**
	 * Port Attribute情報セット
	 * @param portAttributeList Port Attribute情報
	 */
	public void setPortAttributeList(List<SJmoPortAttributeInfo> portAttributeList) {
		this.portAttributeList = portAttributeList;
	}
	/**
	 *  RSG情報取得
	 * @return RSG情報
	 */
	public List<SJmoRSGgetAllRsgs> getAllRsgList() {
		// May return null; makeHGProperty replaces a null RSG list with an empty one before
		// passing it to the dialog.
		return allRsgList;
	}
	/**
	 * RSGリスト情報セット
	 * @param rsgList RSGリスト
	 */
	public void setAllRsgList(List<SJmoRSGgetAllRsgs> rsgList) {
		this.allRsgList = rsgList;
	}
}
