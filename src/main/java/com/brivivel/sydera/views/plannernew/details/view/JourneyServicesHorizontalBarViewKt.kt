package com.brivivel.sydera.views.plannernew.details.view
