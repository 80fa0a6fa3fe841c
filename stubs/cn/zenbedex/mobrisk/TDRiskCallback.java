// Stand-in for the TDRisk device-risk SDK (not served): the callback the black box is answered through.
package cn.zenbedex.mobrisk;

public interface TDRiskCallback {
    void onEvent(String blackBox);
}
