/*
 * Handles the v4 contract status response requested by ContractManager.fetchWechatContractStatus.
 * The boolean status field is stored in AppConfig.isHelpShown and selects a contract_success or
 * contract_failed event under ContractManager.currentSource. Errors and not-found answers only log
 * or do nothing, so neither event is sent.
 */
package app.contract;

import app.config.AppConfig;
import app.network2.RequestLogger;
import app.network2.StringCallback;
import app.util.JsonUtil;
import app.util.Logger2;

public class ContractStatusCallback implements StringCallback {

    @Override
    public void onSuccess(String data) {
        Logger2.log("on---------" + data);
        AppConfig.isHelpShown = (Boolean) JsonUtil.getJsonValue(data, "status");
        if (AppConfig.isHelpShown) {
            ContractManager.reportContractSuccess(ContractManager.currentSource);
        } else {
            ContractManager.reportContractFailed(ContractManager.currentSource);
        }
    }

    @Override
    public void onStart() {
        RequestLogger.logStart(this);
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        RequestLogger.logHttpError(this, errorCode, errorMessage);
    }

    @Override
    public void onError(Throwable t) {
    }

    @Override
    public void onNotFound(String data) {
    }
}
