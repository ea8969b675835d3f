package lanvivan.sn2.controller.wizard.arraygroup.com;

import static org.junit.Assert.assertEquals;

import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;

import org.junit.Test;

/**
 * The per-PG result list that the PG apply controllers (e.g. Edit Copy-back Mode) show after a
 * partly failed request: one status per applied PG, in PG order, matched by the result's Id.
 */
public class SJctrPGErrorInfoTest {

	/**
	 * One result entry: the Id array holds the two parts of the PG id, and ErrorInfo holds the
	 * code and message id.
	 */
	private static void addResult(SanList list, int fb4, int pg, int errorCode, int msgNo) throws Exception {
		SanObject obj = list.addObj();
		obj.putIntArray("Id", new int[] { fb4, pg });
		SanObject err = obj.newObj("ErrorInfo");
		err.putInt("ErrorCode", errorCode);
		// The first MessageId element is 30 × 100 + 22 = 3022. The status list takes the function
		// 30 from it, as asserted below. The second element is the message number.
		err.putIntArray("MessageId", new int[] { 30 * 100 + 22, msgNo });
	}

	@Test
	public void statusPerAppliedPgInPgOrder() throws Exception {
		SanList result = new SanList();
		// Results arrive out of PG order (1-2 before 1-1), and 1-3 has no result.
		addResult(result, 1, 2, 5, 206175);
		addResult(result, 1, 1, 0, 0);

		List<SJctrPGDetail> applied = new ArrayList<SJctrPGDetail>();
		// The applied PGs are listed in descending order, but the status list comes back in PG
		// order, 1-1 first.
		applied.add(new SJctrPGDetail(1, 3));
		applied.add(new SJctrPGDetail(1, 2));
		applied.add(new SJctrPGDetail(1, 1));

		// 213 and 22 are the function and module given to a PG that has no entry in the result.
		List<SJctrError> status = SJctrPGErrorInfo.createStatusList(213, 22, applied, result);

		assertEquals(3, status.size());
		// 1-1: normal result
		assertEquals(SJctrError.ERR_NORMAL, status.get(0).getError());
		// 1-2: the message number of the failed PG
		assertEquals(206175, status.get(1).getError());
		assertEquals(30, status.get(1).getFunc());
		// 1-3: not in the result -> error 0 of the caller's function/module
		assertEquals(0, status.get(2).getError());
		assertEquals(213, status.get(2).getFunc());
		assertEquals(22, status.get(2).getModule());
	}
}
