/*
 * Base for CHAP user operations; it turns an error response into per-user error entries. It walks
 * the response from ports to their "iScsiTargets" to each target's "RemoteiScsiUsers". Every user
 * whose MessageId has a nonzero second element becomes an error keyed by port id, target id and
 * user id, added to the resultData list that the base setApplyResult creates before calling here.
 * Lead time comes from iApplySize.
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
import lanvivan.sn2.model.data.lu.SJmoChapUserInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

public abstract class SJctrOperationChapUserBaseAc extends SJctrOperationIscsiBaseAC {

	private static final long serialVersionUID = -923486496480137604L;

	/**
	 * Starts empty; this class never reads it.
	 */
	protected	List<SJmoIscsiTargetInfo>	applyInfo;		// 適用情報

	/**
	 * コンストラクタ
	 */
	public SJctrOperationChapUserBaseAc() {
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
			// A response with no port list is only logged; resultData stays as setApplyResult left
			// it, so no detail errors are added.
			if ( null == iScsiPortList ) {
				SJctrLogUty.info( title , "setDetailError" , "iScsiPortList is null." );
			} else {
				// iScsiPortListを元に、SJctrIscsiOperationErrorオブジェクトを生成
				Iterator<SanObject> iScsiPortListIte = iScsiPortList.iterator();
				while ( iScsiPortListIte.hasNext() ) {
					SanObject iScsiPort = iScsiPortListIte.next();
					// Below the port level the target and user lists are used without a null
					// check, so the response must contain both for every port and target.
					SanList iScsiTargetList = iScsiPort.getList( "iScsiTargets" );
					Iterator<SanObject> iScsiTargetListIte = iScsiTargetList.iterator();
					while ( iScsiTargetListIte.hasNext() ) {
						SanObject iScsiTarget = iScsiTargetListIte.next();
						SanList remoteiScsiUserList = iScsiTarget.getList( "RemoteiScsiUsers" );
						Iterator<SanObject> remoteiScsiUserListIte = remoteiScsiUserList.iterator();
						while ( remoteiScsiUserListIte.hasNext() ) {
							SanObject remoteiScsiUser = remoteiScsiUserListIte.next();
							SanObject errInfo = (SanObject)remoteiScsiUser.getObj( "ErrorInfo" );
							// Only the second element of MessageId decides whether the user
							// failed; a value of 0 there means no error for that user and nothing
							// is added.
							int[] errMsgId = errInfo.getIntArray( "MessageId" );
							// MessageId[1]：エラーコードクラスの判定を行う
							if ( 0 != errMsgId[1] ) {
								// エラーに対応する CHAPユーザーを取得し、取得情報を基にキーを生成
								SJmoChapUserInfo chapUsrInfo = new SJmoChapUserInfo();
								chapUsrInfo.setSPort( (short)iScsiPort.getInt( "Id" ) );
								chapUsrInfo.setStrUserName( remoteiScsiUser.getString( "UserId" ) );
								SJmoIscsiTargetInfo iscsiTargetInfo = new SJmoIscsiTargetInfo();
								iscsiTargetInfo.setSPort( (short)iScsiPort.getInt( "Id" ) );
								iscsiTargetInfo.setSIscsiTarget( (short)iScsiTarget.getInt( "Id" ) );
								// The key pairs the user with its target, and both parts carry the
								// same port id, taken from the enclosing port object.
								SJctrChapUserWithTgInfo key = new SJctrChapUserWithTgInfo( chapUsrInfo, iscsiTargetInfo );
								// エラーに対応する CHAPユーザーのキーとエラーコードを基にSJctrIscsiOperationErrorクラスのオブジェクトを生成
								SJctrIscsiOperationError iscsiError = new SJctrIscsiOperationError( errMsgId, key );
								// resultData is not null here because setApplyResult replaces it
								// with a new list before calling setDetailError.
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
		// Uses iApplySize, which this class never sets; the base constructor starts it at 0.
		int leadTime = SJctrIscsiUtility.getLeadTime(iApplySize, 1.0, 3200.0);
		return leadTime;
	}
}
