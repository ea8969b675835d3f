/*
 * Column that shows the domain name of the external authentication server info held in a row. The
 * constructor binds the column to its table id and sets its parts id. getNeedModelKind requests no
 * model kinds, so the row data itself supplies the info object. The display text comes from the
 * shared utility reached through the owning table.
 */
package lanvivan.sn2.controller.wizard.account.extauth.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrExtAuthServerUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.account.extauth.com.SJctrExtAuthServerInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * ドメイン名カラムコントローラクラス。<br>
 * カラムに対しドメイン名を出力する。
 */
public class SJctrDomainNameColumnFromExtAuthServerInfo extends SJctrColumn {

	/**
	 * コンストラクタ
	 * @param tableId
	 */
	public SJctrDomainNameColumnFromExtAuthServerInfo(String tableId) {
		super(tableId);
		setPartsId("DOMAIN_NAME");
	}

	/**
	 * 必要なモデル種別の一覧を返す。
	 * @return 空のリスト(行データが外部認証サーバ情報を持つため)
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		return new ArrayList<Class<? extends SJmoGetKind_IF>>();
	}

	/**
	 * 外部認証サーバ情報から表示文字列を作成する。
	 * @param data 先頭要素が外部認証サーバ情報
	 * @return 表示文字列
	 */
	@Override
	public String toDispString(List<?> data) {
		// The cast assumes the row list is non-empty and starts with an SJctrExtAuthServerInfo. An
		// empty list throws IndexOutOfBoundsException, and an element of another type throws
		// ClassCastException.
		SJctrExtAuthServerInfo info = (SJctrExtAuthServerInfo) data.get(0);
		SJctrExtAuthServerUtility util = getTable().getComUtility().getExtAuthServerUtility();
		return util.getDomainNameDisplay(info);
	}

	/**
	 * フィルタタイプを返す。
	 */
	@Override
	public int getFilterType() {
		return 1;
	}
}
