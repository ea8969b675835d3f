/*
 * Base for operations on iSCSI targets; it turns an error response into per-target error entries.
 * It walks the response's ports and their "iScsiTargets" and reads "ErrorInfo" on each target.
 * Every target whose MessageId has a nonzero second element adds an error keyed by port id and
 * target id to resultData. Lead time comes from the size of applyInfo.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.com;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetIndex;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

public abstract class SJctrOperationIscsiTargetBaseAc extends SJctrOperationIscsiBaseAC {

	private static final long serialVersionUID = -4094414578819448923L;

	/**
	 * Targets being applied; its size drives getLeadTime.
	 */
	protected	List<SJmoIscsiTargetInfo>	applyInfo;		// 適用情報

	/**
	 * コンストラクタ
	 */
	public SJctrOperationIscsiTargetBaseAc() {
		super();
		this.applyInfo = new ArrayList<SJmoIscsiTargetInfo>();
	}

	/**
	 * エラー情報列のセット<br>
	 *
	 * 申請結果から、SJctrIscsiOperationErrorオブジェクトを生成しエラー情報列にセットする。
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected void setDetailError(SanResponse resultObject)
			throws SanDataException {
		try {
			// 応答情報が含まれているリストを取得
			SanList iScsiPortList = resultObject.getList("iScsiPorts");
			if ( null == iScsiPortList ) {
				// A response with no port list is only logged, and no detail errors are added.
				SJctrLogUty.info( title , "setDetailError" , "iScsiPortList is null." );
			} else {
				// iScsiPortListを元に、SJctrIscsiOperationErrorオブジェクトを生成
				Iterator<SanObject> iScsiPortListIte = iScsiPortList.iterator();
				while ( iScsiPortListIte.hasNext() ) {
					SanObject iScsiPort = iScsiPortListIte.next();
					// Each port must contain a target list; it is iterated without a null check.
					SanList iScsiTargetList = iScsiPort.getList( "iScsiTargets" );
					Iterator<SanObject> iScsiTargetListIte = iScsiTargetList.iterator();
					while ( iScsiTargetListIte.hasNext() ) {
						SanObject iScsiTarget = iScsiTargetListIte.next();
						SanObject errInfo = (SanObject)iScsiTarget.getObj( "ErrorInfo" );
						int[] errMsgId = errInfo.getIntArray( "MessageId" );
						// MessageId[1]：エラーコードクラスの判定を行う
						if ( 0 != errMsgId[1] ) {
							// エラーに対応する iSCSIターゲットを取得し、取得情報を基にキーを生成
							SJmoIscsiTargetIndex key = new SJmoIscsiTargetIndex();
							key.setSPort( (short)iScsiPort.getInt( "Id" ) );
							key.setSIscsiTarget( (short)iScsiTarget.getInt( "Id" ) );
							// エラーに対応するiSCSIターゲットのキーとエラーコードから、SJctrIscsiOperationErrorクラスのオブジェクトを生成
							SJctrIscsiOperationError iscsiError = new SJctrIscsiOperationError( errMsgId, key );
							resultData.add( iscsiError );
						}
					}
				}
			}
		}
		catch ( SanDataException e ) {
			//返ってきたオブジェクトが期待したものでない場合は例外をスロー
			throw e;
		}
	}

	// ----------------------------------------------------------------
	// 親クラスのメソッド
	// ----------------------------------------------------------------
	/**
	 * リードタイムの取得
	 */
	@Override
	public int getLeadTime() {
		// Example: four targets in applyInfo pass 4 as the count with per-item factor 1.0 and
		// 3200.0.
		int leadTime = SJctrIscsiUtility.getLeadTime(applyInfo.size(), 1.0, 3200.0);
		return leadTime;
	}

}
