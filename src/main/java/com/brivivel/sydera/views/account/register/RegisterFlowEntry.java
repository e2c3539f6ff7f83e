package com.brivivel.sydera.views.account.register;

/**
 * Has no members; it only marks a type in the register flow.
 */
public abstract class RegisterFlowEntry {
}
