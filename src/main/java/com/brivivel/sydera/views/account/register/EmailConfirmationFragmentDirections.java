package com.brivivel.sydera.views.account.register;

public class EmailConfirmationFragmentDirections {
}
