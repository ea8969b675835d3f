package lanvivan.sn2.controller.wizard.lunm.iscsi.com;

import java.util.ArrayList;

import lanvivan.sn2.model.data.lu.SJmoChapUserInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetIndex;

/**
 * 新規に追加する CHAP ユーザかどうかと、画面上の通し番号を付けた CHAP ユーザ。
 */
public class SJctrChapUserInfoIncludeNewChap extends SJmoChapUserInfo {

	private static final long serialVersionUID = 1L;

	/** 通し番号(一覧での識別用) */
	private int userSeqNo;
	/** true: 新規 CHAP ユーザ */
	private final boolean newChap;

	/**
	 * コンストラクタ。元の CHAP ユーザの値を写します。
	 * @param chapUser CHAP ユーザ
	 * @param userSeqNo 通し番号
	 * @param newChap true: 新規 CHAP ユーザ
	 */
	public SJctrChapUserInfoIncludeNewChap(SJmoChapUserInfo chapUser, int userSeqNo, boolean newChap) {
		super();
		setSPort(chapUser.getSPort());
		setStrUserName(chapUser.getStrUserName());
		setStrSecret(chapUser.getStrSecret());
		// The target list is copied, so edits on this object leave the source user's list
		// unchanged. The source list must not be null.
		setAlIscsiTargets(new ArrayList<SJmoIscsiTargetIndex>(chapUser.getAlIscsiTargets()));
		this.userSeqNo = userSeqNo;
		this.newChap = newChap;
	}

	public int getUserSeqNo() {
		return userSeqNo;
	}

	/**
	 * The sequence number can be changed so that a caller can renumber a new user when it adds it
	 * to the table.
	 */
	public void setUserSeqNo(int userSeqNo) {
		this.userSeqNo = userSeqNo;
	}

	/**
	 * 新規 CHAP ユーザか。
	 */
	public boolean isNewChap() {
		return newChap;
	}
}
