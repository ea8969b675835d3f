/*
 * Builds requests for iSCSI path operations and turns their error responses into per-path errors.
 * setRequestParam creates a request named by functionKey and adds one "iScsiPaths" object per
 * applyInfo entry, holding the local port, an optional virtual port and a remote port. The remote
 * port carries the address, the target name and, for some keys, CHAP user data. Which fields go in
 * depends on functionKey, so a subclass must set that key before building the request. Errors are
 * keyed by the path's position in the response list.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.com;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.datasupplier.SJdsSupplierMgr;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;

public abstract class SJctrOperationIscsiPathBaseAC extends SJctrOperationIscsiBaseAC {

	private static final long serialVersionUID = 1931511044698373031L;

	protected	List<? extends SJmoIscsiTargetPathInfo>	applyInfo;		// 適用情報
	/**
	 * Starts as the empty string, which matches none of the key checks below, so only the base
	 * fields are written until a subclass sets it.
	 */
	protected	String									functionKey;	// セットする関数(SanObject)に関するキー

	/**
	 * コンストラクタ
	 */
	public SJctrOperationIscsiPathBaseAC() {
		super();
		this.applyInfo   = new ArrayList<SJmoIscsiTargetPathInfo>();
		this.functionKey = "";
	}

	/**
	 * リクエストデータの生成
	 * functionKeyに応じたリクエストデータを生成して返す。<br>
	 * <ol>
	 *  <li>iSCSIcreateiScsiPaths、iSCSIupdateRemoteTargetUsersの場合、接続テストを指定する。</li>
	 *  <li>適用情報ごとに[iScsiPort]、[RemoteiScsiPort]を設定する。</li>
	 * </ol>
	 */
	protected SanRequest setRequestParam() throws SanDataException {

		SanRequest request = SJdsSupplierMgr.getSupplierMgr().getAgent().newRequest( functionKey );
		// Only the create and update-remote-target-users keys ask for a connection test.
		if( functionKey.equals( "iSCSIcreateiScsiPaths" ) || functionKey.equals( "iSCSIupdateRemoteTargetUsers" ) ){
			request.putBoolean( "ConnectionTest", true );
		}
		// iScsiPathInfo
		SanList reqPortList = request.newList( "iScsiPaths" );
		// setDetailError reports errors by position in the response's "iScsiPaths" list, so that
		// position is what identifies a failed path.
		for ( SJmoIscsiTargetPathInfo pathInfo: applyInfo ) {
			SanObject reqPathObj = reqPortList.addObj();
			// iScsiPort
			SanObject localObj = reqPathObj.newObj( "iScsiPort" );
			localObj.putInt( "Id", pathInfo.getSPort() );
			// iScsiVirtualPort（-1は仮想ポート指定なし）
			if( pathInfo.getIVirtualPortID() != -1 ){
				// The virtual port object is added only when the id is not -1, the value that
				// means no virtual port was chosen.
				SanObject virtualObj = localObj.newObj( "iScsiVirtualPort" );
				virtualObj.putInt( "Id", pathInfo.getIVirtualPortID() );
			}
			// RemoteiScsiPort
			SanObject remotePortObj = reqPathObj.newObj( "RemoteiScsiPort" );
			setRemotePortParam( remotePortObj, pathInfo );
		}

		return request;
	}

	/**
	 * リクエストデータ内の[RemoteiScsiPort]の設定
	 */
	private void setRemotePortParam( SanObject remotePortObj, SJmoIscsiTargetPathInfo pathInfo ) throws SanDataException {

		// Function 0 is written only for the create and delete keys; the update key leaves it out.
		if( functionKey.equals( "iSCSIcreateiScsiPaths" ) || functionKey.equals( "iSCSIdeleteiScsiPaths" ) ){
			remotePortObj.putInt( "Function", 0 );
		}

		// IpType is always written, but an address goes in only for 0 (IPv4) or 1 (IPv6); any
		// other type sends no address.
		int ipType = pathInfo.getIIpType();
		remotePortObj.putInt( "IpType", ipType);
		//ipv4
		if( ipType == 0 ){
			remotePortObj.putIntArray( "Ipv4Address", pathInfo.getIIpv4Address() );
		//ipv6
		} else if( ipType == 1 ){
			remotePortObj.putIntArray( "Ipv6Address", pathInfo.getIIpv6Address() );
		}
		// TcpPortNumber goes in for create and update only, the same keys that get a connection
		// test and user data.
		if( functionKey.equals( "iSCSIcreateiScsiPaths" ) || functionKey.equals( "iSCSIupdateRemoteTargetUsers" ) ){
			remotePortObj.putInt( "TcpPortNumber", pathInfo.getITcpPortNumber() );
		}
		// RemoteiScsiTarget
		SanObject remoteTargetObj = remotePortObj.newObj( "RemoteiScsiTarget" );
		remoteTargetObj.putString( "Name", pathInfo.getStrTargetName() );
		// iScsiUser
		setChapUserParam( remoteTargetObj, pathInfo );
	}

	/**
	 * リクエストデータ内の[iScsiUser]の設定
	 */
	private void setChapUserParam( SanObject remoteObj, SJmoIscsiTargetPathInfo pathInfo ) throws SanDataException{

		// For any other key, such as delete, no "iScsiUser" object is added at all.
		if( functionKey.equals( "iSCSIcreateiScsiPaths" ) || functionKey.equals( "iSCSIupdateRemoteTargetUsers" ) ){
			SanObject userObj = remoteObj.newObj( "iScsiUser" );
			int iswitch = pathInfo.getIAuthentSwitch();
			userObj.putInt( "AuthSwitch", iswitch );
			int iAuth = pathInfo.getIAuthentMode();
			userObj.putInt( "AuthMode", iAuth );
			// Credentials are sent only when AuthSwitch is 1, and each only if it is non-null and
			// non-empty; for example, switch 1 with user name "" and a secret set sends Secret but
			// no UserId.
			if( iswitch == 1 ){
				if( pathInfo.getStrTargetUserName() != null && !pathInfo.getStrTargetUserName().equals( "" ) ){
					userObj.putString( "UserId", pathInfo.getStrTargetUserName() );
				}
				if( pathInfo.getStrTargetSecret() != null && !pathInfo.getStrTargetSecret().equals( "" ) ){
					userObj.putString( "Secret", pathInfo.getStrTargetSecret() );
				}
			}
		}
	}

	/**
	 * エラー情報列のセット<br>
	 *
	 * 申請結果から、SJctrIscsiOperationErrorオブジェクトを生成しエラー情報列にセットする。
	 */
	@Override
	protected void setDetailError(SanResponse resultObject)
			throws SanDataException {
		try {
			// 応答情報が含まれているリストを取得
			SanList iScsiPathList = resultObject.getList("iScsiPaths");
			if ( null == iScsiPathList ) {
				SJctrLogUty.info( title , "setDetailError" , "iScsiPortList is null." );
			} else {
				// iScsiPathListを元に、SJctrIscsiOperationErrorオブジェクトを生成
				for ( int i = 0; i < iScsiPathList.size(); i++) {
					// Lists are walked by index here because the index itself becomes the error
					// key.
					SanObject iScsiPath = (SanObject)iScsiPathList.getObj( i );
					SanObject errInfo = (SanObject)iScsiPath.getObj( "ErrorInfo" );
					int[] errMsgId = errInfo.getIntArray( "MessageId" );
					// MessageId[1]：エラーコードクラスの判定を行う
					if ( 0 != errMsgId[1] ) {
						// エラーに対応する iSCSIパスのインデックスとエラーコードから、SJctrIscsiOperationErrorクラスのオブジェクトを生成
						SJctrIscsiOperationError iscsiError = new SJctrIscsiOperationError( errMsgId, Integer.valueOf( i ) );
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
		// Example: two paths pass 2 as the count with per-item factor 8.0, the highest factor
		// among these controllers, and 2010.0.
		int leadTime = SJctrIscsiUtility.getLeadTime(applyInfo.size(), 8.0, 2010.0);
		return leadTime;
	}


}
