/*
 * Sends a prepared list of external volume disconnect requests as an apply operation and turns the
 * reply into error codes. Callers hand over the request list and a volume count with setApplyList,
 * and getSetList copies that list out for sending. setApplyResult folds the per-operation results
 * of an EXDsetDisconnectVolume_OUT reply into one summary SJctrError plus a per-operation list,
 * and getLeadTime derives a wait from the volume count.
 */
package lanvivan.sn2.controller.wizard.uvm.discnctextvols;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import lanvivan.serverux.dataimpl.EXDPGOperation;
import lanvivan.serverux.dataimpl.EXDsetDisconnectVolume_IN;
import lanvivan.serverux.dataimpl.EXDsetDisconnectVolume_OUT;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;

public class SJctrMainteExtVolsAC extends SJctrApplyController {

  public static final int SUBCMD_DISCNCT  =  1;
  public static final int SUBCMD_RECNCT  =  2;
  public static final int OPTION_NORMAL =  0;
  public static final int OPTION_FORCE  =  1;

  int mNumOfVolumes = 0;
  
  List <EXDsetDisconnectVolume_IN> mPgOperationList =
      new ArrayList<EXDsetDisconnectVolume_IN> ();
  
  List <SJctrError> resultData        = null;

  final static int RESULT_NORMAL                 = 0;
  final static int RESULT_REPRESENT_ERROR        = 106039;
  final static int RESULT_UNEXPECTED_DATA        = 107001;

  public void setApplyList(List <EXDsetDisconnectVolume_IN> pgOperationList, int num) {

    // The caller's list is kept, not copied, and num is stored independently of the list's size.
    this.mPgOperationList = pgOperationList;
    this.mNumOfVolumes = num;
  }

  @Override
  public java.util.ArrayList<?> getSetList() {
    final int applySize = mPgOperationList.size();
    final ArrayList <Object> applyList = new ArrayList<Object>(applySize);
    applyList.addAll(mPgOperationList);

    return applyList;
  }
  
  @Override
  protected void setApplyResult(Object resultObject) {
        
    int errfunc     = 6;
    int errmodule   = 22;
    int errcode     = RESULT_NORMAL;
    
    // A null reply, an empty operation array or any other reply type all end as
    // RESULT_UNEXPECTED_DATA with function 6 and module 22.
    if (resultObject == null) {
      errcode = RESULT_UNEXPECTED_DATA;
      
    } else if (resultObject instanceof EXDsetDisconnectVolume_OUT) {
      final EXDsetDisconnectVolume_OUT out = (EXDsetDisconnectVolume_OUT) resultObject;
      final EXDPGOperation[] data = out.getAllPGOperation();
      
      if (data.length > 0) {
        HashSet<Integer> mix = new HashSet<Integer>();

        resultData = new ArrayList<SJctrError> (data.length);
        for (int index = 0; index < data.length; index++) {
          // Each operation gets its own entry with function 6 and module 5, zero results included,
          // while nonzero results are also gathered into a set of distinct codes.
          SJctrMainteExtVolsApplyResult applyResult = new SJctrMainteExtVolsApplyResult(6, 5, data[index].getResult());
          resultData.add(applyResult);
          if (data[index].getResult() != 0) {
            mix.add(data[index].getResult());
          }
        }

        // Example: results 0, 5, 5 give the set {5}, so the summary is function 6, module 5, code
        // 5; results 3 and 7 give two codes, so the summary is function 201, module 22,
        // RESULT_REPRESENT_ERROR.
        if (mix.size() == 0){
          errcode = RESULT_NORMAL;
        } else if(mix.size() == 1) {
          errmodule = 5;
          Object[] errArray = mix.toArray();
          errcode = (Integer) errArray[0];
        } else {
          errfunc   = 201;
          errcode = RESULT_REPRESENT_ERROR;
        }
      } else {       
        errcode = RESULT_UNEXPECTED_DATA;
      }
      
    } else {
      errcode = RESULT_UNEXPECTED_DATA;
    }
    
    SJctrError result = new SJctrError(errfunc, errmodule, errcode);
    setError(result);
  }

  @Override
  protected List<SJctrError> getResultData() {
    return resultData;
  }

  @Override
  public boolean hasApplyResult() {
    return true;
  }
  
  @Override
  public int getLeadTime() {

    // Integer division in steps of 32768 volumes, adding 40 per step: 0 or 32767 volumes give 40,
    // 32768 give 80, and 100000 give 160.
    int leadTime = (mNumOfVolumes / (1024 * 32) + 1)  * 40;

    return leadTime;

  }
}
