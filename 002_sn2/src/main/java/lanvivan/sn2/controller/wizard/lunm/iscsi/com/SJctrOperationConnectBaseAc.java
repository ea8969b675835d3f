/*
 * Base for connect operations; it turns an error response into per-port error entries. Unlike the
 * target and user variants it reads the "ErrorInfo" on each port object itself and goes no deeper.
 * Every port whose MessageId has a nonzero second element adds an error keyed only by port id to
 * resultData. Lead time comes from iApplySize.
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
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoIscsiName;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

public abstract class SJctrOperationConnectBaseAc extends SJctrOperationIscsiBaseAC {

	private static final long serialVersionUID = -1678027271188898043L;

	protected	List<SJmoIscsiTargetInfo>	applyInfo;		// 適用情報
	/**
	 * Starts empty; this class never reads it.
	 */
	protected	List<SJmoIscsiName>			userAuth;		// ユーザ認証

	/**
	 * コンストラクタ
	 */
	public SJctrOperationConnectBaseAc() {
		super();
		this.applyInfo = new ArrayList<SJmoIscsiTargetInfo>();
		this.userAuth = new ArrayList<SJmoIscsiName>();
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
					// Each port object must carry ErrorInfo; it is read without a null check.
					SanObject errInfo = (SanObject)iScsiPort.getObj( "ErrorInfo" );
					int[] errMsgId = errInfo.getIntArray( "MessageId" );
					// MessageId[1]：エラーコードクラスの判定を行う
					if ( 0 != errMsgId[1] ) {
						// エラーに対応するポートを取得し、取得情報を基にキーを生成
						SJmoPortIndex key = new SJmoPortIndex();
						// The key holds just the port id, since errors are reported at port level.
						key.setSPort( (short)iScsiPort.getInt( "Id" ) );
						// エラーに対応するポートのキーとエラーコードを基にSJctrIscsiOperationErrorクラスのオブジェクトを生成
						SJctrIscsiOperationError iscsiError = new SJctrIscsiOperationError( errMsgId, key );
						resultData.add( iscsiError );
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
		// Uses iApplySize, which this class never sets, with a per-item factor of 1.0 rather than
		// the 8.0 used by the path variant.
		int leadTime = SJctrIscsiUtility.getLeadTime(iApplySize, 1.0, 2010.0);
		return leadTime;
	}
}
