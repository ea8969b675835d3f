/*
 * Tests the static row conversion of the license keys table model and the size of its action menu.
 * toRows takes a list of license details. The tests pass a single detail and check that its PP
 * entries come back as the rows, in their original order. They also check that a null list, or a
 * detail with no PP list set, gives an empty list.
 */
package lanvivan.sn2.controller.topwindow.license.licensekeys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;

import lanvivan.sn2.model.data.system.SJmoLicenseDetail;
import lanvivan.sn2.model.data.system.SJmoPPKget1PPInfo;

/**
 * ライセンスキー一覧の行 (ライセンス詳細の PP ごとのキー情報) のテスト.
 */
public class SJctrLicenseKeysTableModelTest {

	/** 行はライセンス詳細に載っている PP のキー情報をそのまま並べたもの. */
	@Test
	public void rowsAreThePpEntriesOfTheLicenceDetail() {
		SJmoPPKget1PPInfo a = new SJmoPPKget1PPInfo();
		SJmoPPKget1PPInfo b = new SJmoPPKget1PPInfo();
		ArrayList<SJmoPPKget1PPInfo> pps = new ArrayList<SJmoPPKget1PPInfo>();
		pps.add(a);
		pps.add(b);
		SJmoLicenseDetail detail = new SJmoLicenseDetail();
		detail.setPpl1ppinfo(pps);
		assertEquals(2, SJctrLicenseKeysTableModel.toRows(Collections.singletonList(detail)).size());
		// assertSame checks that the row is the very PP object and that order is kept: b was added
		// second, so it is row 1.
		assertSame(b, SJctrLicenseKeysTableModel.toRows(Collections.singletonList(detail)).get(1));
	}

	/** ライセンス詳細が取れない (装置にライセンスがない) 場合は空の一覧. */
	@Test
	public void noDetailGivesNoRows() {
		assertTrue(SJctrLicenseKeysTableModel.toRows(null).isEmpty());
		// A freshly made detail has no PP list set, and toRows must still return an empty list for
		// it.
		assertTrue(SJctrLicenseKeysTableModel.toRows(Collections.singletonList(new SJmoLicenseDetail())).isEmpty());
	}

	/** メニューはインストール・有効化・無効化・削除・状態更新の 5 つ. */
	@Test
	public void menuHasTheFiveLicenceActions() {
		assertEquals(5, SJctrLicenseKeysActionMenuModel.menuSize());
	}
}
