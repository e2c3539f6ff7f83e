package com.brivivel.sydera.views.plannernew
