package com.brivivel.sydera.logic
