// Stand-in for the platform module com.e1c.annotations. This project requires it but calls nothing in it, so it is empty.
module com.e1c.annotations {
}
