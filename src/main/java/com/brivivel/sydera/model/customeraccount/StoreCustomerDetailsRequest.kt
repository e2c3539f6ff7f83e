package com.brivivel.sydera.model.customeraccount

import com.brivivel.sydera.model.common.BaseHeader
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Store customer details request.
 *
 */
@Serializable
class StoreCustomerDetailsRequest(

  // Uuid of the customer.
  @SerialName("customerUuid")
  var customerUuid: String? = null,

  // Email address of the customer.
  @SerialName("emailAddress")
  var emailAddress: ValueUpdate = ValueUpdate("", false),

  // Password for the customer.
  @SerialName("password")
  var password: ValueUpdate = ValueUpdate("", false),

  // First name of the customer.
  @SerialName("firstName")
  var firstName: ValueUpdate = ValueUpdate("", false),

  // Last name of the customer.
  @SerialName("lastName")
  var lastName: ValueUpdate = ValueUpdate("", false),

  // Mobile number of the customer.
  @SerialName("mobileNumber")
  var mobileNumber: ValueUpdate = ValueUpdate("", false),

  // Title of the customer.
  @SerialName("title")
  var title: ValueUpdate = ValueUpdate("", false),

  // Whether the customer opted in to marketing.
  @SerialName("marketingOptIn")
  var marketingOptIn: BooleanValueUpdate = BooleanValueUpdate(false, false),

  // Whether the customer is a student.
  @SerialName("customerIsStudent")
  var customerIsStudent: BooleanValueUpdate = BooleanValueUpdate(false, false),

  // Student id of the customer.
  @SerialName("studentId")
  var studentId: ValueUpdate = ValueUpdate("", false),

  // Length of course.
  @SerialName("lengthOfCourse")
  var lengthOfCourse: ValueUpdate = ValueUpdate("", false),

  //  Year of the study
  @SerialName("yearOfStudy")
  var yearOfStudy: ValueUpdate = ValueUpdate("", false),

  // University of the student
  @SerialName("university")
  var university: ValueUpdate = ValueUpdate("", false),

  // Student's first name
  @SerialName("studentFirstName")
  var studentFirstName: ValueUpdate = ValueUpdate("", false),

  // Student's last name
  @SerialName("studentLastName")
  var studentLastName: ValueUpdate = ValueUpdate("", false),

  @SerialName("header")
  var header: BaseHeader = BaseHeader(),
)
