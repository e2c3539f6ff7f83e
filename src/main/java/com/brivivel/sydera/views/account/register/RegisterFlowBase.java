package com.brivivel.sydera.views.account.register;

/**
 * Has no members; it acts as a common base type for the register flow.
 */
public abstract class RegisterFlowBase {
}
