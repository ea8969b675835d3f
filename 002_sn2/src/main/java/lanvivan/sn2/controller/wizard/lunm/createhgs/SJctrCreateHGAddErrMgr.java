/*
 * Collects the errors from adding hosts to host groups across several ports: one holder per port,
 * each with a port-level error and one error per WWN index. An error whose code equals
 * DEFAULT_ERRCODE (-1) counts as no error. getPortErr and getWwnErrListAll return the stored error
 * objects themselves, so setting values on them changes this manager's state. isPortErrExist and
 * isWwnErrExist report whether any real error is present. getWwnErrAnyPortList merges the WWN
 * errors of all ports into one list.
 */
package lanvivan.sn2.controller.wizard.lunm.createhgs;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrError;

public class SJctrCreateHGAddErrMgr {
    List<SJctrCreateHGAddErrPort> portErrInfo;
    private List<SJctrError> wwnErrAnyPortList;

    public static final int DEFAULT_ERRCODE = -1;

    /**
     * Every port gets the same WWN count, so WWN index w refers to the same position on every
     * port.
     */
    SJctrCreateHGAddErrMgr(int portNum, int wwnNum) {
        portErrInfo = new ArrayList<SJctrCreateHGAddErrPort>(portNum);
        // one error holder per port
        for(int portIndex = 0; portIndex < portNum; portIndex++) {
            SJctrCreateHGAddErrPort onePortErr = new SJctrCreateHGAddErrPort(wwnNum);
            portErrInfo.add(onePortErr);
        }
    }

    /**
     * port error of each port
     */
    List<SJctrError> getPortErrList() {
        List<SJctrError> retList = new ArrayList<SJctrError>(portErrInfo.size());
        for(SJctrCreateHGAddErrPort portErr : portErrInfo) {
            retList.add(portErr.portErr);
        }
        return retList;
    }

    /**
     * first error of each wwn index found over all ports
     */
     List<SJctrError> getWwnErrAnyPortList() {

        // The WWN count is read from the first port, so at least one port is required; with zero
        // ports get(0) throws.
        int wwnCount = portErrInfo.get(0).wwnErrList.size();
        // generate all error
        wwnErrAnyPortList = new ArrayList<SJctrError>(wwnCount);
        for (int wwnIndex = 0; wwnIndex < wwnCount; wwnIndex++) {
            SJctrError oneError = new SJctrError(0, 0, DEFAULT_ERRCODE);
            wwnErrAnyPortList.add(oneError);
        }

        // find error
        for(SJctrCreateHGAddErrPort portErr : portErrInfo) {
            for(int wwnIndex=0; wwnIndex < wwnCount; wwnIndex++) {
                // check for each wwn index
                SJctrError thisWwnErr = portErr.wwnErrList.get(wwnIndex);
                SJctrError retErr = wwnErrAnyPortList.get(wwnIndex);
                // check if error exist and retErr does not
                if(thisWwnErr.getError() != DEFAULT_ERRCODE && retErr.getError() == DEFAULT_ERRCODE) {
                    retErr.setFunc(thisWwnErr.getFunc());
                    retErr.setModule(thisWwnErr.getModule());
                    retErr.setError(thisWwnErr.getError());
                }
            }
        }

        return wwnErrAnyPortList;
    }

     SJctrError getPortErr(int portIndex) {
        return portErrInfo.get(portIndex).portErr;
    }

     List<SJctrError> getWwnErrListAll(int portIndex) {
        return portErrInfo.get(portIndex).wwnErrList;
    }

     boolean isPortErrExist() {
        boolean ret = false;
        List<SJctrError> portErrList = getPortErrList();
        for(SJctrError portErr : portErrList) {
            if(portErr.getError() != DEFAULT_ERRCODE) {
                ret = true;
            }
        }

        return ret;
    }

     /**
      * check if input wwn error has error
      * @param inputWwnErrAnyPortList set null to use default error list
      */
     boolean isWwnErrExist(List<SJctrError> inputWwnErrAnyPortList) {
        boolean ret = false;

        // default setting
        if(inputWwnErrAnyPortList == null) {
            // Null triggers a fresh merge over all ports through getWwnErrAnyPortList.
            inputWwnErrAnyPortList = getWwnErrAnyPortList();
        }

        for(SJctrError err : inputWwnErrAnyPortList) {
            if(err.getError() != DEFAULT_ERRCODE) {
                return true;
            }
        }

        return ret;
    }
}
