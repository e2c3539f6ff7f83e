package com.brivivel.sydera.views.account.infoscreens;

public class DeleteAddressOverlayFragmentDirections {
}
