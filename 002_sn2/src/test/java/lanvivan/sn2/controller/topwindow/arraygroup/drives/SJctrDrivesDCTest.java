package lanvivan.sn2.controller.topwindow.arraygroup.drives;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import lanvivan.sn2.model.data.device.SJmoPdevDetail;
import lanvivan.sn2.model.data.volume.SJmoDriveBoxInfo;

/**
 * Drive list (direct launch V5-5, SJctrDrivesDC): the screen is built by name, its table rows pair
 * each drive with the drive box that holds it.
 */
public class SJctrDrivesDCTest {

	private static SJmoPdevDetail drive(int cdev, int rdev) {
		SJmoPdevDetail pdev = new SJmoPdevDetail();
		pdev.setCDEV(cdev);
		pdev.setRDEV(rdev);
		return pdev;
	}

	/**
	 * Each int[] is a drive id matched against a drive's (CDEV, RDEV). For example, db0 holds {0,
	 * 1}, so drive(0, 1) pairs with it.
	 */
	private static SJmoDriveBoxInfo box(int id, int[]... driveIds) {
		SJmoDriveBoxInfo db = new SJmoDriveBoxInfo();
		db.setDriveBoxId(id);
		db.setDriveBoxType(0);
		db.setDriveIds(new ArrayList<int[]>(Arrays.asList(driveIds)));
		return db;
	}

	@Test
	public void screenListsEveryDriveWithItsDriveBox() throws Exception {
		// as the direct launcher builds the screen: by the class name of SJctrDirectLaunchData
		Object dc = Class.forName("lanvivan.sn2.controller.topwindow.arraygroup.drives.SJctrDrivesDC").newInstance();
		assertTrue(((SJctrDrivesDC) dc).getDataObjectModel(SJctrDrivesDC.COM_TABLE) instanceof SJctrDrivesTableModel);

		SJmoPdevDetail a = drive(0, 1);
		SJmoPdevDetail b = drive(1, 4);
		SJmoPdevDetail loose = drive(7, 7);
		SJmoDriveBoxInfo db0 = box(0, new int[] { 0, 0 }, new int[] { 0, 1 });
		SJmoDriveBoxInfo db1 = box(1, new int[] { 1, 4 });
		// The drives go in as a, loose, b. loose (7, 7) matches no box id.
		List<SJctrDriveInfo> rows = SJctrDrivesTableModel.toRows(Arrays.asList(a, loose, b), Arrays.asList(db0, db1));
		// a drive in no drive box has no row
		assertEquals(2, rows.size());
		// Rows keep the drive list's order with loose dropped: a, then b.
		assertSame(a, rows.get(0).getPdev());
		assertSame(db0, rows.get(0).getDriveBoxInfo());
		assertSame(b, rows.get(1).getPdev());
		assertSame(db1, rows.get(1).getDriveBoxInfo());
	}
}
