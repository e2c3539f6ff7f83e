package com.brivivel.sydera.views.common.headeredadapter
