/*
 * Decides whether LDEV verification is allowed. The resource check needs
 * SJctrDataController.isHM() and a local-host system parameter, the role check needs authority
 * 155, the PP check always passes and the last reason is a fixed message.
 */
package lanvivan.sn2.controller.wizard.cvs.verifyldevs;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.SJctrAuthorize;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrDataController;

public class SJctrVerifyLDEVsAuthorize implements SJctrAuthorize {
    /**
     * Must be set through setContainer before chkResource or chkRole, since both dereference it
     * directly.
     */
    protected SJctrAuthorizeContainer _container;

    @Override
    public boolean chkResource() {
        return (SJctrDataController.isHM()
                && _container.getSystemParamContainer().isLocalHost());
    }

    @Override
    public boolean chkRole() {
        return _container.getRoleResourceContainer().checkAuthority(155);
    }

    @Override
    public boolean chkPP() {
        return true;
    }

    @Override
    public SJcMessage getLastReason() {
        return new SJcMessage("0", "0", "0");
    }

    @Override
    public void setContainer(SJctrAuthorizeContainer container) {
        _container = container;

    }

}
