/*
 * Base for operations on remote iSCSI names; it turns an error response into per-name error
 * entries. It walks ports, then their "iScsiTargets", then each target's "RemoteiScsiNames". Every
 * name whose MessageId has a nonzero second element adds an error keyed by port id, name text and
 * target id to resultData. Unlike the CHAP and connect variants, lead time comes from the size of
 * applyInfo.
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
import lanvivan.sn2.model.data.lu.SJmoIscsiName;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

public abstract class SJctrOperationIscsiNameBaseAc extends SJctrOperationIscsiBaseAC {

	private static final long serialVersionUID = 448090736321807407L;

	/**
	 * Each entry pairs an iSCSI name with its target info; its size drives getLeadTime.
	 */
	protected	List<SJctrIscsiNameWithTgInfo>	applyInfo;		// 適用情報

	/**
	 * コンストラクタ
	 */
	public SJctrOperationIscsiNameBaseAc() {
		super();
		this.applyInfo = new ArrayList<SJctrIscsiNameWithTgInfo>();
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
			SanList iScsiPortList = resultObject.getList( "iScsiPorts" );
			// A response with no port list is only logged, and no detail errors are added.
			if ( null == iScsiPortList ) {
				SJctrLogUty.info( title , "setDetailError" , "iScsiPortList is null." );
			} else {
				// iScsiPortListを元に、SJctrIscsiOperationErrorオブジェクトを生成
				Iterator<SanObject> iScsiPortListIte = iScsiPortList.iterator();
				while ( iScsiPortListIte.hasNext() ) {
					SanObject iScsiPort = iScsiPortListIte.next();
					// Target and name lists are used without a null check, so the response must
					// provide them for every port and target.
					SanList iScsiTargetList = iScsiPort.getList( "iScsiTargets" );
					Iterator<SanObject> iScsiTargetListIte = iScsiTargetList.iterator();
					while ( iScsiTargetListIte.hasNext() ) {
						SanObject iScsiTarget = iScsiTargetListIte.next();
						SanList iScsiNameList = iScsiTarget.getList( "RemoteiScsiNames" );
						Iterator<SanObject> iScsiNameListIte = iScsiNameList.iterator();
						while ( iScsiNameListIte.hasNext() ) {
							SanObject iScsiName = iScsiNameListIte.next();
							SanObject errInfo = (SanObject)iScsiName.getObj( "ErrorInfo" );
							int[] errMsgId = errInfo.getIntArray( "MessageId" );
							// MessageId[1]：エラーコードクラスの判定を行う
							if ( 0 != errMsgId[1] ) {
								// エラーに対応する iSCSI名を取得し、取得情報を基にキーを生成
								SJmoIscsiName iscsiNameInfo = new SJmoIscsiName();
								iscsiNameInfo.setSPort( (short)iScsiPort.getInt( "Id" ) );
								iscsiNameInfo.setStrIscsiName( iScsiName.getString( "Name" ) );
								SJmoIscsiTargetInfo iScsiTargetInfo = new SJmoIscsiTargetInfo();
								iScsiTargetInfo.setSPort( (short)iScsiPort.getInt( "Id" ) );
								iScsiTargetInfo.setSIscsiTarget( (short)iScsiTarget.getInt( "Id" ) );
								// Both halves of the key take their port id from the enclosing
								// port object, and the target id from the enclosing target.
								SJctrIscsiNameWithTgInfo key = new SJctrIscsiNameWithTgInfo( iscsiNameInfo, iScsiTargetInfo );
								// エラーに対応する iSCSI名のキーとエラーコードを基にSJctrIscsiOperationErrorクラスのオブジェクトを生成
								SJctrIscsiOperationError iscsiError = new SJctrIscsiOperationError( errMsgId, key );
								// resultData was created by setApplyResult just before this method
								// runs.
								resultData.add( iscsiError );
							}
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
		// Example: three entries in applyInfo pass 3 as the count, with per-item factor 1.0 and
		// 3200.0.
		int leadTime = SJctrIscsiUtility.getLeadTime(applyInfo.size(), 1.0, 3200.0);
		return leadTime;
	}
}
