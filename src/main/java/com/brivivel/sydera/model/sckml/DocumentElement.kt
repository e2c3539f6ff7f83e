package com.brivivel.sydera.model.sckml

import java.io.Serializable

// Common superclass for document element types
open class DocumentElement : Serializable
