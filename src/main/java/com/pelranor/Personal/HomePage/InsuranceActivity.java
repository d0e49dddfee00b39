/*
 * Reuses PoliceActivity's whole flow, changing only the title, endpoint, note parameter key and
 * success text.
 */
package com.pelranor.Personal.HomePage;

import com.pelranor.InterfaceConstants;

//一键出险：与一键报警相同，发给保险公司
public class InsuranceActivity extends PoliceActivity {

    /**
     * Field initializers run before this constructor body, so these values replace the defaults
     * before onCreate reads them.
     */
    public InsuranceActivity() {
        title = "一键出险";
        url = InterfaceConstants.contactInsurance;
        noteKey = "insMNote";
        success = "出险成功";
    }
}
